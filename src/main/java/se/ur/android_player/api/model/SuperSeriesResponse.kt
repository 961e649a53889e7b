/*
 * Pairs a super-series product with a list of series products; either may be null.
 */
package se.ur.android_player.api.model

import com.google.gson.annotations.SerializedName

data class SuperSeriesResponse(
    @SerializedName("super_series")
    val superSeries: Product?,
    @SerializedName("series")
    val series: List<Product>?
)
