/*
 * Exposes the child world switch and the theme and color resources that follow from it.
 */
package se.ur.android_player.domain.repository

interface ChildWorldRepository {
    fun getNoActionBarTheme(): Int

    fun getPowderColor(): Int

    fun getCrispColor(): Int

    fun setChildWorldEnabled(isEnabled: Boolean)

    fun isChildWorldEnabled(): Boolean

    fun getMediaPlayerTheme(): Int
}
