/*
 * Extension functions that turn API version codes and file records into domain Version and File
 * values. toVersion tags a code string with a product id, and mapVersions lists the alternative
 * versions. mapFiles keeps only files with a known type, content type and location, and logs each
 * rejected file through Timber.
 */
package se.ur.android_player.api.typeadapter.mapper

import se.ur.android_player.api.model.File
import se.ur.android_player.api.model.Product
import se.ur.android_player.domain.model.FileContentType
import se.ur.android_player.domain.model.FileType
import se.ur.android_player.domain.model.Version
import timber.log.Timber

/**
 * For example, ORIGINAL(1) and SIGN_LANGUAGE(2) with a current Original give only SignLanguage(2).
 * Unknown codes are dropped, duplicates are kept, and a null current version gives an empty list.
 */
fun List<Product.Version>.mapVersions(defaultVersion: Version?): List<Version> {
    // Lists the versions other than the current one
    if (this.isEmpty() || defaultVersion == null) return emptyList()

    return this
        .map {versionCode ->
            when (versionCode.code) {
                "ORIGINAL" -> Version.Original(versionCode.id)
                "SIGN_LANGUAGE" -> Version.SignLanguage(versionCode.id)
                "AUDIO_DESCRIPTION" -> Version.AudioDescription(versionCode.id)
                else -> null
            }
        }
        .filterNotNull()
        .filterNot {
            // Comparison is by subclass alone, so an entry of the same kind with a different id is
            // still removed.
            val versionType = it::class
            versionType == defaultVersion::class
        }
}

fun List<se.ur.android_player.api.model.File>.mapFiles(): List<se.ur.android_player.domain.model.File> {
    return this
        .mapNotNull { file ->
            val url = file.location
            val fileType = when (file.fileType) {
                "pdf" -> FileType.PDF
                "url", "website" -> FileType.URL
                else -> null
            }
            val contentType = file.type
                ?.let { type ->
                    FileContentType.values().firstOrNull { it.value == type }
                }

            // The warning shows which of the three fields was missing; such a file then maps to
            // null and is left out of the result.
            val errorMessage = if (fileType == null || contentType == null || url == null) {
                "Failed to map file to domain model. Invalid file in product: ${file.title} : " +
                    "fileType = $fileType, contentType = $contentType, location = $url"
            } else {
                null
            }
            if (errorMessage != null) {
                Timber.w(errorMessage)
            }
            if (fileType == null || contentType == null || url == null) {
                null
            } else {
                // A missing version becomes 0.
                se.ur.android_player.domain.model.File(
                    title = file.title,
                    location = url,
                    fileType = fileType,
                    contentType = contentType,
                    version = file.version ?: 0,
                )
            }
        }
}

/**
 * Accepts only the three exact upper-case codes; any other string, including a different case,
 * yields null.
 */
fun String.toVersion(productId: Int): Version? {
    return when (this) {
        "ORIGINAL" -> Version.Original(productId)
        "SIGN_LANGUAGE" -> Version.SignLanguage(productId)
        "AUDIO_DESCRIPTION" -> Version.AudioDescription(productId)
        else -> null
    }
}
