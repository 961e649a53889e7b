/*
 * Subject tree source that can also save a tree, including null.
 */
package se.ur.android_player.data.datasource

import se.ur.android_player.domain.model.Subject

interface SubjectTreeStorage : SubjectTreeDataSource {
    fun saveSubjectTree(subjectTree: LinkedHashMap<String, Subject>?)
}
