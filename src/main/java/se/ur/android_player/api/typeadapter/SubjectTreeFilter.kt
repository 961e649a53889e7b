/*
 * Prunes a subject tree recursively. A subject is kept only if it has a non-blank name and either
 * a non-null child list or a non-blank url, and each kept subject is copied with its children
 * filtered by the same rules.
 */
package se.ur.android_player.api.typeadapter

import se.ur.android_player.api.model.Subject

class SubjectTreeFilter {

    private val primaryFilter: (Subject) -> Boolean = ::hasName
    private val secondaryFilter: (Subject) -> Boolean = ::hasChildSubjectsOrUrl

    /**
     * A null list returns null, so a subject whose childSubjects is null keeps null after copying.
     */
    fun filter(subjects: List<Subject>?): ArrayList<Subject>? {
        if (subjects == null) {
            return null
        }
        val result = ArrayList<Subject>()

        subjects.forEach { subject ->
            val isAllowed = listOf(primaryFilter, secondaryFilter).all { it.invoke(subject) }

            if (!isAllowed) {
                return@forEach
            }

            // The check runs on the unfiltered subject, so a subject whose children are all
            // removed is kept with an empty child list rather than null.
            result.add(subject.copy(childSubjects = filter(subject.childSubjects)))
        }
        return result
    }
}

private fun hasName(subject: Subject): Boolean = !subject.name.isNullOrBlank()

private fun hasChildSubjectsOrUrl(subject: Subject): Boolean =
    subject.childSubjects != null || !subject.url.isNullOrBlank()
