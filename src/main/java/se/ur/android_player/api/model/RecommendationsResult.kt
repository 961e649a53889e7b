/*
 * Couples a recommendation set id with the products listed under result.
 */
package se.ur.android_player.api.model

import com.google.gson.annotations.SerializedName

data class RecommendationsResult(
    @SerializedName("id")
    val recommendationsId: String,
    @SerializedName("result")
    val results: List<Product>
)
