/*
 * Row data: a subject, whether it has child subjects, and its display text.
 */
package se.ur.android_player.presentation.explore.browse

import se.ur.android_player.domain.model.Subject

data class SubjectListItem(
    val subject: Subject,
    val hasChildSubjects: Boolean,
    val text: String
)
