/*
 * Declares the shape shared by every product. Being sealed lets a `when` over its subtypes be
 * exhaustive without an else branch. It also acts as a StartPageProduct, and availabilityInfo is
 * recomputed from availability on each read rather than stored.
 */
package se.ur.android_player.domain.model

import se.ur.android_player.domain.model.startpage.StartPageProduct

sealed class Product : StartPageProduct {
    abstract val availability: Availability
    abstract val actionLabel: String?
    abstract val title: String?
    abstract val subtitle: String?
    abstract val language: String?
    abstract val availableVersions: List<Version>
    /**
     * Related products, whose entries are Products themselves and so can nest further.
     */
    abstract val complementary: List<Product>
    abstract val description: String?
    abstract val files: List<File>
    abstract val programFormat: ProgramFormat
    abstract val programNumber: Int
    abstract val version: Version?
    abstract val languageLabels: List<String>
    abstract val subtitleLanguageLabels: List<String>
    abstract val productIdentifier: ProductIdentifier
    abstract val image: Image?
    abstract val trailers: List<Program>
    abstract val isTrailer: Boolean

    /** The availability as the product page labels it. */
    val availabilityInfo: AvailabilityInfo get() = AvailabilityInfo.from(availability)
}
