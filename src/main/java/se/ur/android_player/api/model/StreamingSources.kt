/*
 * Carries the HLS and DASH stream addresses for one media item.
 */
package se.ur.android_player.api.model

import com.google.gson.annotations.SerializedName

data class StreamingSources(
    @SerializedName("hls") val hls: String,
    @SerializedName("dash") val dash: String
)
