package se.ur.android_player.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Names a product to fetch or open: its id, what kind of product it is, and for an episode or a
 * season the series it belongs to. Navigation arguments carry it as a Parcelable.
 */
@Parcelize
data class ProductIdentifier(
    val id: Int,
    val productType: ProductType,
    val seriesId: Int?
) : Parcelable {

    enum class ProductType { PROGRAM, TRAILER, SEASON, SERIES }
}
