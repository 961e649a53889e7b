/*
 * Keeps the typical_age_range value as a raw JsonElement, so callers decide its shape.
 */
package se.ur.android_player.api.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

class TypicalAgeRangesResponse(
    @SerializedName("typical_age_range")
    val typicalAgeRanges: JsonElement?
)
