package se.ur.android_player.domain.model

/**
 * Model of a Subject item
 *
 * @param id of the subject
 * @param name is the name of the subject itself
 * @param subjectPath of the subject
 * @param hasChildSubjects true if the subject has child subjects, otherwise false
 * @param parentId of the parent subject
 */
class Subject(
	val id: String,
	val name: String,
	val subjectPath: String,
	val hasChildSubjects: Boolean,
	val parentId: String,
) {

	/**
	 * Equality checks every field, not just id. The same id with a different name, path or
	 * parentId is a different Subject.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Subject) return false

		if (id != other.id) return false
		if (name != other.name) return false
		if (subjectPath != other.subjectPath) return false
		if (hasChildSubjects != other.hasChildSubjects) return false
		if (parentId != other.parentId) return false

		return true
	}

	/**
	 * Keep this in step with equals so equal subjects hash alike.
	 */
	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + name.hashCode()
		result = 31 * result + subjectPath.hashCode()
		result = 31 * result + hasChildSubjects.hashCode()
		result = 31 * result + parentId.hashCode()
		return result
	}


	override fun toString(): String {
		return "Subject(id=$id, name=$name, subjectPath=$subjectPath, hasChildSubjects=$hasChildSubjects, parentId=$parentId)"
	}

	companion object {
	}
}
