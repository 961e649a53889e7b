package se.ur.android_player.mediaplayer.tracking

import se.ur.android_player.domain.model.Program
import se.ur.android_player.statistics.firebase.ProductType
import se.ur.android_player.statistics.models.StatsStreamInfo

/**
 * Maps a Program to the stats model. The series part is always built, even for programs with no
 * season.
 */
fun Program.toStatsStreamInfo(): StatsStreamInfo {
    val programInfo = StatsStreamInfo.Program(
        id = programId.toString(),
        name = title,
        description = programFormat.label,
        ageGroup = ageGroups.toString(),
        duration = durationMs,
        productType = if (isTrailer) ProductType.TRAILER else ProductType.PROGRAM
    )

    val seriesInfo = StatsStreamInfo.Series(
        id = seasonId?.toString(),
        name = mainItemTitle
    )

    return StatsStreamInfo(program = programInfo, series = seriesInfo)
}
