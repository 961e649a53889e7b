/*
 * Keeps the child world switch in memory, read once from shared preferences, and picks the tiger
 * or raspberry theme and color resources from it. Setting the switch updates both the memory and
 * the stored preference.
 */
package se.ur.android_player.domain.repository

import air.se.urplay.android_player.R
import android.content.SharedPreferences
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.content.edit
import timber.log.Timber

class ChildWorldRepositoryImpl(private val preferences: SharedPreferences) :
    ChildWorldRepository {
    /**
     * This is read only at construction, so a later change made to the preference outside this
     * class is not seen.
     */
    private var childWorldEnabled: Boolean =
        preferences.getBoolean(SHARED_PREFERENCE_IS_CHILD_WORLD_ENABLED, false)

    override fun getNoActionBarTheme(): Int =
        if (childWorldEnabled) R.style.Theme_UR_NoActionBar_Child else R.style.Theme_UR_NoActionBar

    @ColorRes
    override fun getPowderColor() = if (childWorldEnabled) {
        R.color.powder_tiger
    } else {
        R.color.powder_raspberry
    }

    @ColorRes
    override fun getCrispColor() = if (childWorldEnabled) {
        R.color.crisp_tiger
    } else {
        R.color.crisp_raspberry
    }

    override fun setChildWorldEnabled(isEnabled: Boolean) {
        Timber.d("Setting isChildWorldEnabled = $isEnabled")
        this.childWorldEnabled = isEnabled
        // With commit = true the write is synchronous, so the value is stored before the call
        // returns.
        preferences.edit(commit = true) {
            putBoolean(SHARED_PREFERENCE_IS_CHILD_WORLD_ENABLED, isEnabled)
        }
    }

    override fun isChildWorldEnabled(): Boolean {
        return this.childWorldEnabled
    }

    @StyleRes
    override fun getMediaPlayerTheme(): Int =
        if (childWorldEnabled) R.style.Theme_UR_MediaPlayer_Child else R.style.Theme_UR_MediaPlayer

    companion object {
        const val SHARED_PREFERENCE_IS_CHILD_WORLD_ENABLED = "SHARED_PREFERENCE_IS_CHILD_WORLD_ENABLED"
    }
}
