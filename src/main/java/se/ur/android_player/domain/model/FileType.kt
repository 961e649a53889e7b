package se.ur.android_player.domain.model

/** A work material file is a document to download or a link to open. */
enum class FileType { PDF, URL }
