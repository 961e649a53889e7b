/*
 * Pairs a Product with its is_next_in_series flag; Gson may still leave these non-null fields
 * null.
 */
package se.ur.android_player.api.model

import com.google.gson.annotations.SerializedName

data class ContinuePlayingData(
    @SerializedName("is_next_in_series")
    val isNextInSeries: Boolean,
    @SerializedName("program")
    val program: Product
)
