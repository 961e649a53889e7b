/*
 * Describes one file entry by file type, location, title, type and numeric version, all nullable
 * because any JSON key may be missing.
 */
package se.ur.android_player.api.model

import com.google.gson.annotations.SerializedName

class File(
    @SerializedName("file_type")
    val fileType: String?,
    @SerializedName("location")
    val location: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("version")
    val version: Int?
)
