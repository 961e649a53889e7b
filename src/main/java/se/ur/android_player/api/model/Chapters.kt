/*
 * Wraps a chapters resource's location string as chapterUrl, nullable when absent.
 */
package se.ur.android_player.api.model

import com.google.gson.annotations.SerializedName

data class Chapters(
    @SerializedName("location")
    val chapterUrl: String?
)
