package se.ur.android_player.data.datasource

import java.io.Serializable

/**
 * Chapters are looked up by a program id passed as a String.
 */
interface ChaptersDataSource {
    suspend fun getChapters(programId: String): Serializable
}
