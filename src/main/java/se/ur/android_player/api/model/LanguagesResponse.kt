/*
 * Keeps languages as a raw JsonElement, so callers must inspect its structure.
 */
package se.ur.android_player.api.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

class LanguagesResponse(
    @SerializedName("languages")
    val languages: JsonElement?
)
