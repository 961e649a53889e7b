/*
 * Pairs an optional product with an optional saved item and compares by value, but only against
 * instances of exactly this class.
 */
package se.ur.android_player.domain.model

class SavedProductItem {
    /**
     * Both properties start as null, and no constructor parameter sets them.
     */
    val product: Product? = null
    val savedItem: SavedItem? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as SavedProductItem

        return if (product != that.product) false else savedItem == that.savedItem
    }

    override fun hashCode(): Int {
        var result = product?.hashCode() ?: 0
        result = 31 * result + (savedItem?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SavedProductItem(product=$product, savedItem=$savedItem)"
    }
}
