package se.ur.android_player.domain.model

import java.util.LinkedHashMap

/**
 * Model of a Subject Tree.
 * @param subjectTreeMap the subjects of the tree
 */
class SubjectTree(
	val subjectTreeMap: LinkedHashMap<String, Subject>,
) {

	/**
	 * LinkedHashMap equality ignores insertion order. Two trees with the same pairs in a different
	 * order are equal, though they iterate differently.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SubjectTree) return false

		if (subjectTreeMap != other.subjectTreeMap) return false

		return true
	}

	override fun hashCode(): Int {
		return subjectTreeMap.hashCode()
	}

	override fun toString(): String {
		return "SubjectTree(subjectTreeMap=${subjectTreeMap})"
	}
}
