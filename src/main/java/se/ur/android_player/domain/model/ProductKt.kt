package se.ur.android_player.domain.model

import se.ur.android_player.utils.extensions.isFuture
import se.ur.android_player.utils.extensions.isPast

val DEFAULT_INDEX = 0

/** Regex for splitting a title from its trailing number */
private val REGEX = """(.*) (\d+)$""".toRegex()

/**
 * Checks if a series, season or program contains the programIdToCheck
 */
fun Product.containsProgramId(programIdToCheck: Int): Boolean = when(this) {
    is Series -> seasons.any { season -> seasonContainsProgramId(season, programIdToCheck) }
    is Season -> seasonContainsProgramId(this, programIdToCheck)
    is Program -> this.programId == programIdToCheck
}

private fun seasonContainsProgramId(season: Season, programIdToCheck: Int) =
    season.programs.any { it.programId == programIdToCheck }

/**
 * A null program counts as zero milliseconds.
 */
fun Program?.getDurationOrZero() = this?.durationMs?.toLong() ?: 0L

/**
 * Yields each program's ageGroups rather than the programs themselves, so a Program does not
 * appear in its own result.
 */
fun Product.flattenPrograms() = when(this) {
    is Series -> seasons.flatMap { season -> getSeasonPrograms(season) }.toList()
    is Season -> getSeasonPrograms(this)
    is Program -> ageGroups.toList()
}

private fun getSeasonPrograms(season: Season) : List<String?>  {
    return season.programs.flatMap { program -> program.ageGroups.toList() }.toList()
}

fun Product.getProgramIdString() = when(this) {
    is Program -> programId.toString()
    else -> null
}

fun Product.getProgramTitle() = when(this) {
    is Program -> title
    else -> null
}

/**
 * A Program gives its seasonId and a Season gives its id.
 */
fun Product.getSeasonOrProgramNumber() : String? = when (this) {
    is Program -> seasonId?.toString()
    is Season -> id.toString()
    else -> null
}

fun Product.getProductName() = when(this) {
    is Program -> mainItemTitle
    is Season -> title
    else -> null
}

fun Product.getSeasonList() = when (this) {
    is Series -> seasons
    is Season -> listOf(this)
    is Program -> listOf()
}

/**
 * Order matters: UR_ACCESS wins over dates, and a not-yet-started window shows FutureStart even if
 * its end date has passed.
 */
fun Availability.toAvailabilityStatus() = when {
    platform == Platform.UR_ACCESS -> {
        AvailabilityStatus.AvailableForUrAccess
    }
    startDate.isFuture() -> {
        AvailabilityStatus.FutureStart(startDate)
    }
    endDate.isPast() -> {
        AvailabilityStatus.Expired()
    }
    else -> {
        AvailabilityStatus.Available
    }
}

/**
 * For a receiver typed Season, this overload wins over Product.containsProgramId; it checks the
 * season's trailers as well as its episodes.
 */
fun Season.containsProgramId(programTargetId: Int) =
    trailers.any { trailer -> trailer.programId == programTargetId } || seasonContainsProgramId(this, programTargetId)

/**
 * Exact, case-sensitive match on the genre label.
 */
fun Season.newsSeason() = mainGenre == "Nyheter"

/**
 * True when one of the season's episodes has the program id.
 */
fun Season.seasonHasProgramId(programId: Int) = seasonContainsProgramId(this, programId)
