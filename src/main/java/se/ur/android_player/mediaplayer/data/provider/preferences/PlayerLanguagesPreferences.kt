package se.ur.android_player.mediaplayer.data.provider.preferences

import air.se.urplay.android_player.R
import android.content.Context
import android.content.SharedPreferences
import se.ur.android_player.data.datasource.PlayerLanguagesDataSource

class PlayerLanguagesPreferences(
    context: Context,
    private val prefs: SharedPreferences
) : PlayerLanguagesDataSource {
    /**
     * Both keys come from string resources, so renaming a resource changes where values are
     * stored.
     */
    private val subtitleKey: String = context.getString(R.string.SHARED_PREFS_PREFERRED_SUBTITLE)
    private val audioKey: String = context.getString(R.string.SHARED_PREFS_PREFERRED_AUDIO)

    /**
     * Turn the audio preference off
     */
    override fun resetAudioLanguage() {
        prefs.edit().apply {
            // "Av" is the stored marker for off; the getters turn it into null, just like a
            // missing value.
            putString(audioKey, "Av")
            apply()
        }
    }

    /**
     * @return the stored audio language, or null when it is missing or off
     */
    override fun getAudioLanguage(): String? {
        // Null means either nothing stored or the "Av" marker; callers cannot tell the two apart.
        val audioCode = prefs.getString(audioKey, null)
        if (audioCode == null) return null
        if(audioCode == "Av") return null
        return audioCode
    }

    /**
     * Turn the subtitle preference off
     */
    override fun resetSubtitleLanguage() {
        prefs.edit().apply {
            putString(subtitleKey, "Av")
            apply()
        }
    }

    /**
     * @return the stored subtitle language, or null when it is missing or off
     */
    override fun getSubtitleLanguage(): String? {
        val subtitleCode = prefs.getString(subtitleKey, null)
        if (subtitleCode == null) return null
        if(subtitleCode == "Av") return null
        return subtitleCode
    }

    /**
     * Store the audio track to use in the shared preferences
     */
    override fun setAudioLanguage(languageCode: String) {
        // apply() writes asynchronously; an immediate get on the same prefs still returns the new
        // value.
        prefs.edit().apply {
            putString(audioKey, languageCode)
            apply()
        }
    }

    /**
     * Store the subtitle track to use in the shared preferences
     */
    override fun setSubtitleLanguage(languageCode: String) {
        prefs.edit().apply {
            putString(subtitleKey, languageCode)
            apply()
        }
    }
}
