/*
 * Contract for loading the subject tree, an ordered map that may be null.
 */
package se.ur.android_player.data.datasource

import se.ur.android_player.domain.model.Subject

interface SubjectTreeDataSource {
    suspend fun getSubjectTree(): LinkedHashMap<String, Subject>?
}
