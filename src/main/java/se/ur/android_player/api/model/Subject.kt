/*
 * Recursive subject node where child_subjects nests more Subject nodes. All fields are nullable,
 * and url defaults to null.
 */
package se.ur.android_player.api.model

import com.google.gson.annotations.SerializedName

data class Subject(
    @SerializedName("child_subjects") val childSubjects: List<Subject>?,
    @SerializedName("count") val count: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("subject") val subjectPath: String?,
    @SerializedName("url") val url: String? = null
)
