/*
 * Describes what a product page shows: the page's own product, the product currently in focus, and
 * the program the play button starts. From these it derives the season the focused product belongs
 * to. Equality and hashing use only the three constructor values, so instances holding equal
 * products compare equal whatever season they derive. toString prints one line per product with
 * its program number, title and product type.
 */
package se.ur.android_player.domain.model.productpage

import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.Season
import se.ur.android_player.domain.model.Series
import se.ur.android_player.domain.model.containsProgramId
import se.ur.android_player.domain.model.seasonHasProgramId

class ProductDetails(
    /**
     * The product that is represented by the product page.
     */
    val parentProduct: Product,
    /**
     * The product that is currently focused within the page.
     */
    val viewFocusedProduct: Product,
    /**
     * The program that the play button in the UI should start.
     */
    val playButtonProgram: Program?,
) {
    /**
     * Returns the currently focused `Season` if it represents or contains `viewFocusedProduct`, or null
     * if the `viewFocusedProduct` does not directly belong to a `Season`.
     */
    val focusedSeason: Season?
        get() = viewFocusedProduct as? Season
            ?: when (viewFocusedProduct) {
                is Program -> {
                    // A focused Program takes its season from the parent: a Season parent is the
                    // answer itself, a Series parent is searched, and a Program parent yields no
                    // season.
                    when (parentProduct) {
                        is Season -> parentProduct
                        is Series -> {
                            // The first season that matches by either check wins, and a series
                            // with no matching season gives null.
                            parentProduct.seasons.find {
                                it.containsProgramId(viewFocusedProduct.programId) ||
                                        it.seasonHasProgramId(viewFocusedProduct.programId)
                            }
                        }

                        is Program -> {
                            null
                        }
                    }
                }

                else -> null
            }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductDetails) return false

        // Each of the three constructor values must match; focusedSeason is derived from them, so
        // it needs no check of its own.
        if (parentProduct != other.parentProduct) return false
        if (viewFocusedProduct != other.viewFocusedProduct) return false
        if (playButtonProgram != other.playButtonProgram) return false

        return true
    }

    override fun hashCode(): Int {
        var result = parentProduct.hashCode()
        result = 31 * result + viewFocusedProduct.hashCode()
        // A null playButtonProgram hashes to 0 through Kotlin's nullable hashCode, so this line
        // needs no null check.
        result = 31 * result + playButtonProgram.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append("ProductDetails:")

        append(
            "\n\tparentProduct: " +
                    "id=${parentProduct.programNumber}, " +
                    "title=${parentProduct.title}, " +
                    "productType=${parentProduct.productIdentifier.productType}"
        )

        append(
            "\n\tviewFocusedProduct: " +
                    "id=${viewFocusedProduct.programNumber}, " +
                    "title=${viewFocusedProduct.title}, " +
                    "productType=${viewFocusedProduct.productIdentifier.productType}"
        )

        // The null case is written out so the else branch can read the program's fields through a
        // smart cast.
        when (playButtonProgram) {
            null -> append("\n\tplayButtonProgram: null")

            else -> {
                val productType = playButtonProgram.productIdentifier.productType

                append(
                    "\n\tplayButtonProgram: " +
                            "id=${playButtonProgram.programNumber}, " +
                            "title=${playButtonProgram.title}, " +
                            "productType=$productType"
                )
            }
        }
    }
}
