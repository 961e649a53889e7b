package se.ur.android_player.domain.model

/** Which side of a featured card its text stands on. */
enum class TextAlignment { LEFT, RIGHT }
