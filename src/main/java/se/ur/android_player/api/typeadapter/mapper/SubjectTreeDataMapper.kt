package se.ur.android_player.api.typeadapter.mapper

import se.ur.android_player.api.model.Subject
import se.ur.android_player.api.model.toDomainSubject

/**
 * Flattens the subject tree into an insertion-ordered map keyed by subject id.
 */
class SubjectTreeDataMapper {

    /**
     * Maximum depth (inclusive) to which we traverse the subject tree when collecting
     * subjects. Each level of children is one level deeper than its parent.
     */
    val maxDepth: Int? = 3

    fun collectSubjects(
        desc: LinkedHashMap<String, se.ur.android_player.domain.model.Subject>,
        parentId: String?,
        childrenNodes: List<Subject>?,
        currentDepth: Int,
    ) {
        // The check comes before any node at this depth is mapped, so levels up to and including
        // maxDepth are collected.
        if (maxDepth != null && currentDepth > maxDepth) return
        // sortOrder is the node's index among its siblings, not across the whole tree.
        childrenNodes?.forEachIndexed { sortOrder, node ->
            node
                .toDomainSubject(
                    parentId = parentId,
                    sortOrder = sortOrder,
                    currentDepth = currentDepth,
                    maxDepth = maxDepth,
                )
                ?.let { mappedSubject ->
                    val id = mappedSubject.id
                    // A parent is stored before its children, so the map lists subjects
                    // depth-first. A repeated id replaces the value but keeps its first position.
                    desc[id] = mappedSubject
                    // A node that maps to null is skipped together with its whole subtree.
                    collectSubjects(desc, id, node.childSubjects, currentDepth + 1)
                }
        }
    }

    companion object {}
}
