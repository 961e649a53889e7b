package se.ur.android_player.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Whether a program is watched or listened to. value is the word the API uses, both in product
 * JSON and as the search filter "format".
 */
enum class ProgramFormat(val value: String) {
    @SerializedName("video") VIDEO("video"),
    @SerializedName("audio") AUDIO("audio");

    companion object {
        /** The format named by value; VIDEO when the value is missing or unknown. */
        fun fromValue(value: String?): ProgramFormat = entries.firstOrNull { it.value == value } ?: VIDEO
    }
}
