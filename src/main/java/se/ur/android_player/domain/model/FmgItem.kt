/*
 * Holds a numeric id and an optional label, filled from JSON by Gson.
 */
package se.ur.android_player.domain.model

import com.google.gson.annotations.SerializedName

data class FmgItem(
    @SerializedName("id") val id: Int,
    @SerializedName("label") val label: String?
)
