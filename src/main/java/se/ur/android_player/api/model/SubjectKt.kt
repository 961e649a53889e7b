@file:JvmName("SubjectKt")

package se.ur.android_player.api.model

import java.util.Locale

/**
 * Returns null when the name or path is absent, so no partial subject is built.
 */
fun Subject.toDomainSubject(
    parentId: String?,
    sortOrder: Int,
    currentDepth: Int,
    maxDepth: Int?
): se.ur.android_player.domain.model.Subject? {
    val name = name ?: return null
    val path = subjectPath ?: return null
    // Slug of the subject path: dashes for spaces, no commas, Swedish letters folded, lower case
    val id = if (path.isEmpty()) {
        // An empty path yields no slug, so the sibling index serves as the id.
        sortOrder.toString()
    } else {
        // For example, "Natur, miljö" becomes "Natur-miljö", then "natur-miljo".
        Regex("-+").replace(path.replace(" ", "-").replace(",", ""), "-").lowercase(Locale.ROOT)
            .replace("\u00e5", "a")
            .replace("\u00e4", "a")
            .replace("\u00f6", "o")
            .trim()
    }
    // At maxDepth the node counts as a leaf even when child_subjects is non-empty.
    val hasChildSubjects = (maxDepth == null || currentDepth != maxDepth) &&
            !childSubjects.isNullOrEmpty()
    return se.ur.android_player.domain.model.Subject(
        id = id,
        name = name.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() },
        subjectPath = path,
        hasChildSubjects = hasChildSubjects,
        parentId = parentId.orEmpty()
    )
}
