/*
 * Gson-mapped credit entry for one person, and every field is nullable because the JSON may omit
 * it.
 */
package se.ur.android_player.domain.model

import com.google.gson.annotations.SerializedName

data class Participant(
    @SerializedName("firstname") val firstname: String?,
    @SerializedName("lastname") val lastname: String?,
    @SerializedName("role") val role: String?,
    @SerializedName("profession") val profession: String?
)
