/*
 * Holds only the Swedish text, read from the JSON key swe; nullable.
 */
package se.ur.android_player.api.model

import com.google.gson.annotations.SerializedName

class Translation(
    @SerializedName("swe")
    val swedish: String?
)
