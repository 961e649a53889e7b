/*
 * Synchronous category store with nullable reads and saves, covering single categories by key and
 * the full list.
 */
package se.ur.android_player.data.datasource


import se.ur.android_player.domain.model.Category

interface CategoryStorage {
    fun getCategory(categoryKey: String): Category?
    fun getAllCategories(): List<Category>?
    fun saveCategories(categories: List<Category>?)
    fun saveCategory(categoryKey: String, category: Category?)
}
