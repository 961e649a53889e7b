package se.ur.android_player.domain.model

/**
 * The kind of media track a track selection option stands for.
 */
enum class MediaTrackType { AUDIO, TEXT }
