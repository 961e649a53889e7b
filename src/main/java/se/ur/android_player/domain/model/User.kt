/*
 * Identifies a user by id alone. equals and hashCode use only that id, so both stay consistent.
 */
package se.ur.android_player.domain.model

class User(
	val id: String,
) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is User) return false

		if (id != other.id) return false

		return true
	}

	override fun hashCode(): Int {
		return id.hashCode()
	}

	override fun toString(): String {
		return "User(id=$id)"
	}
}
