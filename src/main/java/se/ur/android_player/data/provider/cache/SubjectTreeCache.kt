/*
 * Keeps one subject tree in memory, replaced whole on save and handed back as the same map
 * reference that was saved.
 */
package se.ur.android_player.data.provider.cache

import se.ur.android_player.data.datasource.SubjectTreeStorage
import se.ur.android_player.domain.model.Subject

class SubjectTreeCache: SubjectTreeStorage {
    private var subjectTree: LinkedHashMap<String, Subject>? = null

    override fun saveSubjectTree(value: LinkedHashMap<String, Subject>?) {
        subjectTree = value
    }

    override suspend fun getSubjectTree(): LinkedHashMap<String, Subject>? {
        return subjectTree
    }
}
