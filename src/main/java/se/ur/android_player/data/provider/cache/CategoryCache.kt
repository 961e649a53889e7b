/*
 * Holds categories in memory: one slot for the full list and a map for single categories, each
 * replaced on save with no expiry.
 */
package se.ur.android_player.data.provider.cache

import se.ur.android_player.data.datasource.CategoryStorage
import se.ur.android_player.domain.model.Category

class CategoryCache : CategoryStorage {
    private var categories: List<Category>? = null
    /**
     * Keyed by the category string; a key saved with a null value reads back the same as a key
     * never saved.
     */
    private var categoryMap = LinkedHashMap<String, Category?>()
    override fun saveCategory(category: String, categoryInfo: Category?) {
        categoryMap[category] = categoryInfo
    }

    override fun getAllCategories(): List<Category>? {
        return categories
    }

    override fun getCategory(id: String): Category? {
        return categoryMap[id]
    }

    override fun saveCategories(value: List<Category>?) {
        categories = value
    }
}
