/*
 * Pairs an optional saved item with an optional product and compares by value, but only against
 * instances of exactly this class.
 */
package se.ur.android_player.domain.model

class SavedItemWithProduct {
    /**
     * Both properties start as null, and no constructor parameter sets them.
     */
    val savedItem: SavedItem? = null
    val product: Product? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as SavedItemWithProduct

        return if (savedItem != that.savedItem) false else product == that.product
    }

    override fun hashCode(): Int {
        var result = savedItem?.hashCode() ?: 0
        result = 31 * result + (product?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SavedItemWithProduct(savedItem=$savedItem, product=$product)"
    }
}
