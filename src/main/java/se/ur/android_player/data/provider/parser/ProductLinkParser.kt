/*
 * Maps a Link to a ProductIdentifier: the main path picks the product type and the leading number
 * of the secondary path becomes the id, with IllegalArgumentException for anything else.
 */
package se.ur.android_player.data.provider.parser

import se.ur.android_player.domain.model.Link
import se.ur.android_player.domain.model.ProductIdentifier
import se.ur.android_player.domain.model.ProductIdentifier.ProductType

import timber.log.Timber

class ProductLinkParser {
    companion object {
        @JvmStatic
        fun productIdentifierFromLink(link: Link): ProductIdentifier {
            val type = when (link.mainPath) {
                "program" -> ProductType.PROGRAM
                "serie" -> ProductType.SEASON
                "trailer" -> ProductType.TRAILER
                else -> throw IllegalArgumentException("Invalid product type in link: ${link.fullUri}")
            }

            Timber.d("parseProductIdentifier(productType = $type, secondaryPath = ${link.secondaryPath})")
            // Takes the text before the first hyphen, so "1234-title" gives 1234, while
            // "title-1234", an empty secondary path or a null secondary path throws.
            val id =
                link.secondaryPath?.split("-")?.firstOrNull()?.toIntOrNull()
                    ?: throw IllegalArgumentException("Invalid product id")
            return ProductIdentifier(id, type, null)
        }
    }
}
