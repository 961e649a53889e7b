package se.prinotix.android_player.composables.designsystem.components.utils

/**
 * The share of [durationMs] played at [positionMs], from 0 to 1; 0 when the duration is unknown.
 */
fun calculateProgress(durationMs: Long, positionMs: Long): Float =
    if (durationMs <= 0L) 0f else (positionMs.toFloat() / durationMs).coerceIn(0f, 1f)
