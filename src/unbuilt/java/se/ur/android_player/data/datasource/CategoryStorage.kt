package se.ur.android_player.data.datasource

import java.io.Serializable

import se.ur.android_player.domain.model.Category

/**
 * Both lookups are nullable, so callers must handle no stored category.
 */
interface CategoryStorage {
    fun getCategory(categoryKey: String): Any?
    fun getAllCategories(): List<Serializable>?
    fun saveCategories(categories: List<Serializable>)
    fun saveCategory(categoryKey: String, category: Category)
}
