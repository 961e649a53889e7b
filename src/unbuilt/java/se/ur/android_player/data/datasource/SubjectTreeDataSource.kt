package se.ur.android_player.data.datasource

import java.io.Serializable

/**
 * Returns the whole subject tree in a single call.
 */
interface SubjectTreeDataSource {
    suspend fun getSubjectTree(): Serializable
}
