package se.ur.android_player.domain.repository

import se.ur.android_player.data.datasource.CategoryDataSource
import se.ur.android_player.data.datasource.CategoryStorage
import se.ur.android_player.domain.model.Category
import timber.log.Timber

/**
 * Responsible for fetching categories from cache or network
 */
class CategoryRepository(val storage: CategoryStorage, val dataSource: CategoryDataSource) {

    /**
     * Gets a category from cache or network
     */
    private suspend fun getCachedOrFetchCategory(slug: String): Category {
        val localCategory = storage.getCategory(slug)

        if (localCategory != null) {
            return localCategory
        } else {
            // A network failure propagates to the caller and nothing is cached.
            val category = dataSource.fetchCategory(slug)
            storage.saveCategory(slug,category)
            return category
        }
    }

    /**
     * Gets all categories from cache or network
     */
    suspend fun getCategories(): List<Category> {
        val localCategories = storage.getAllCategories()
        // An empty cache counts as a miss, so an empty network result is fetched again on every
        // call.
        if (!localCategories.isNullOrEmpty()) {
            return localCategories
        } else {
            val categories = dataSource.getCategories()
            storage.saveCategories(categories)
            return categories
        }

    }

    /**
     * Gets a category by slug
     */
    suspend fun getCategoryBySlug(slug: String): Category {
        Timber.d("Getting category for slug: " + slug)
        return getCachedOrFetchCategory(slug)
    }
}
