/*
 * Gson-mapped announcement with an optional call to action, target platform names and a numeric
 * timestamp.
 */
package se.ur.android_player.domain.model

import com.google.gson.annotations.SerializedName

data class Announcement(
    @SerializedName("call_to_action") val call_to_action: CallToAction?,
    @SerializedName("message") val message: String,
    @SerializedName("platforms") val platforms: List<String>,
    @SerializedName("timestamp") val timestamp: Long
) {
    data class CallToAction(
        @SerializedName("url") val url: String,
        @SerializedName("url_text") val urlText: String
    )

    /**
     * Builds a new Announcement with the given message and every other field unchanged, the same
     * result as copy(message = message).
     */
    fun withMessage(message: String): Announcement {
        return Announcement(
            call_to_action,
            message,
            platforms,
            timestamp
        )
    }
}
