package se.ur.android_player.domain.repository

import se.ur.android_player.data.datasource.SubjectTreeDataSource
import se.ur.android_player.domain.model.Subject

/**
 * Repository for subject tree.
 *
 * @param source Data source for subject tree
 * @param secondSource Data source for subject tree
 */
class SubjectTreeRepository(
    source: SubjectTreeDataSource,
    secondSource: SubjectTreeDataSource
) {
    private val sources = listOf(source, secondSource)

    suspend fun getSubjectTree(): Map<String, Subject>? {
        // The first source wins, and the second is asked only when the first returns null. If
        // both return null, the result is null.
        return sources.firstNotNullOfOrNull { it.getSubjectTree() }
    }

    suspend fun getSubjects(subjectName: String): List<Subject>? {
        val subjects = getSubjectTree()
        // Matches parentId against the given name. A null tree gives null, and no matches give an
        // empty list.
        return subjects?.filter { it.value.parentId == subjectName }?.values?.toList()
    }

    suspend fun getSubject(subjectId: String): Subject? {
        val subjects = getSubjectTree()
        return subjects?.get(subjectId)
    }

    suspend fun getSubjectBySubjectPath(subjectPath: String): Subject? {
        val subjects = getSubjectTree()

        // The path match ignores case. If several subjects match, the first in map order is
        // returned.
        return subjects?.values?.firstOrNull { subject ->
            subject.subjectPath.equals(subjectPath, ignoreCase = true)
        }
    }
}
