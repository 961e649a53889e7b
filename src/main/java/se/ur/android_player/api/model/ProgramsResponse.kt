/*
 * Holds a nullable program, its series list and a super-series response, each possibly absent.
 */
package se.ur.android_player.api.model

import com.google.gson.annotations.SerializedName

class ProgramsResponse(
    @SerializedName("program")
    val program: Product?,
    @SerializedName("series")
    val series: List<Product>?,
    @SerializedName("super_series")
    val superSeries: SuperSeriesResponse?
)
