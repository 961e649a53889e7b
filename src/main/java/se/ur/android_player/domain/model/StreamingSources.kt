/*
 * Holds the HLS and DASH stream addresses of a media item, with the end date and media API
 * details. It compares by value.
 */
package se.ur.android_player.domain.model

class StreamingSources constructor(
	val hlsSource: String,
	val dashSource: String,
	val endDate: String,
	val mediaApiUuid: String,
	val mediaApiTimestamp: String
) {

	/**
	 * Two instances are equal only when all five strings are equal, compared in declaration order.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is StreamingSources) return false

		if (hlsSource != other.hlsSource) return false
		if (dashSource != other.dashSource) return false
		if (endDate != other.endDate) return false
		if (mediaApiUuid != other.mediaApiUuid) return false
		if (mediaApiTimestamp != other.mediaApiTimestamp) return false

		return true
	}

	/**
	 * All five fields are non-null, so the hash folds them with the factor 31 and needs no null
	 * check.
	 */
	override fun hashCode(): Int {
		var result = hlsSource.hashCode()
		result = 31 * result + dashSource.hashCode()
		result = 31 * result + endDate.hashCode()
		result = 31 * result + mediaApiUuid.hashCode()
		result = 31 * result + mediaApiTimestamp.hashCode()
		return result
	}

	override fun toString(): String {
		return "StreamingSources(hlsSource=$hlsSource, dashSource=$dashSource, endDate=$endDate, mediaApiUuid=$mediaApiUuid, mediaApiTimestamp=$mediaApiTimestamp)"
	}
}
