/*
 * Streaming reply holding the HLS and DASH sources, their end date, and the media API's uuid and
 * creation timestamp, all as strings.
 */
package se.ur.android_player.api.model

import com.google.gson.annotations.SerializedName

data class StreamingSourcesResponse(
    @SerializedName("sources") val sources: StreamingSources,
    @SerializedName("sourcesEndDate") val endDate: String,
    @SerializedName("uuid") val mediaApiUuid: String,
    @SerializedName("createdTimestamp") val mediaApiTimestamp: String
)
