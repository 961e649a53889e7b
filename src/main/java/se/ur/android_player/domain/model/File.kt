/*
 * Describes a file by location, type, content type and version; title may be null.
 */
package se.ur.android_player.domain.model

data class File (
        val title: String?,
        val location: String,
        val fileType: FileType,
        val contentType: FileContentType,
        val version: Int
)
