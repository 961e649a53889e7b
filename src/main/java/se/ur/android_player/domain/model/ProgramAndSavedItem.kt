/*
 * Pairs a program with its optional saved item and compares the pairs by value over both. It
 * judges completion by checking the saved position against the program's length in milliseconds.
 */
package se.ur.android_player.domain.model

class ProgramAndSavedItem(
    val program: Program,
    val savedItem: SavedItem?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgramAndSavedItem) return false

        if (program != other.program) return false
        if (savedItem != other.savedItem) return false

        return true
    }

    override fun hashCode(): Int {
        var result = program.hashCode()
        result = 31 * result + (savedItem?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProgramAndSavedItem(program=$program, savedItem=$savedItem)"
    }
}

// Counts as completed once the saved position is within ten seconds of the end.
fun ProgramAndSavedItem.isCompleted(): Boolean {
    val currentPosition = savedItem?.currentPositionMs ?: 0L
    val totalDuration = program.durationMs
    // A missing saved item, a zero position or a zero duration never counts as completed. With
    // durationMs 600000, any position from 590000 on counts.
    return currentPosition != 0L && totalDuration != 0 && currentPosition >= totalDuration - 10_000L
}
