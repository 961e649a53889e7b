/*
 * Trailer reply holding the trailer product plus a program, a series list and a nested
 * SuperSeriesResponse, each nullable.
 */
package se.ur.android_player.api.model

import com.google.gson.annotations.SerializedName

class TrailersResponse(
    @SerializedName("trailer")
    val trailer: Product?,
    @SerializedName("program")
    val program: Product?,
    @SerializedName("series")
    val series: List<Product>?,
    @SerializedName("super_series")
    val superSeries: SuperSeriesResponse?
)
