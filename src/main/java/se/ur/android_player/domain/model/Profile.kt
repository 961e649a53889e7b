/*
 * Holds a profile's id, child-world flag and image and text ids, and compares profiles by value
 * over all four fields.
 */
package se.ur.android_player.domain.model

class Profile(
    val isChildWorldEnabled: Boolean,
    val profileId: Int,
    val imageId: Int,
    val textId: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Profile) return false

        if (profileId != other.profileId) return false
        if (isChildWorldEnabled != other.isChildWorldEnabled) return false
        if (imageId != other.imageId) return false
        if (textId != other.textId) return false

        return true
    }

    /**
     * Seeds with profileId and folds in each field that equals checks, multiplying by 31 at each
     * step, so equal profiles always hash alike.
     */
    override fun hashCode(): Int {
        var result = profileId
        result = 31 * result + isChildWorldEnabled.hashCode()
        result = 31 * result + imageId
        result = 31 * result + textId
        return result
    }

    override fun toString(): String {
        return "Profile(id=$profileId, isChildWorldEnabled=$isChildWorldEnabled, imageId=$imageId, textId=$textId)"
    }
}
