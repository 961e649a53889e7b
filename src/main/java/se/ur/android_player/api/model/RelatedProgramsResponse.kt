/*
 * Reads the results key into a nullable list of Product entries.
 */
package se.ur.android_player.api.model

import com.google.gson.annotations.SerializedName

data class RelatedProgramsResponse(
    @SerializedName("results")
    val products: List<Product>?
)
