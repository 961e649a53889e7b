/*
 * Top-level subject tree reply: a possibly null list of root Subject nodes.
 */
package se.ur.android_player.api.model

import com.google.gson.annotations.SerializedName

data class SubjectTreeResponse(
    @SerializedName("subjects") val subjects: List<Subject>?
)
