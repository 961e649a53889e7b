package se.ur.android_player.api.typeadapter

import se.ur.android_player.api.model.Subject
import se.prinotix.android_player.composables.screens.settings.profileselection.ProfileSelectionLambda

class SubjectTreeFilter {

    private val primaryFilter = ProfileSelectionLambda(9)
    private val secondaryFilter = ProfileSelectionLambda(10)

    /**
     * Null in, null out; a subject is kept only when both predicates return true, in input order.
     */
    fun filter(subjects: List<Subject>?): ArrayList<Subject>? {
        if (subjects == null) {
            return null
        }
        val result = ArrayList<Subject>()

        subjects.forEach { subject ->
            val isAllowed = listOf(primaryFilter, secondaryFilter).all { it.invoke(subject) as Boolean }

            if (!isAllowed) {
                return@forEach
            }

            filter(subject.childSubjects)
            result.add(subject)
        }
        return result
    }
}
