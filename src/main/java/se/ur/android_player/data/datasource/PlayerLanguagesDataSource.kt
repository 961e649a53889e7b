/*
 * Stores the preferred audio and subtitle language codes, which can be null. Each code can be set
 * or reset on its own.
 */
package se.ur.android_player.data.datasource

interface PlayerLanguagesDataSource {
    fun getAudioLanguage(): String?
    fun getSubtitleLanguage(): String?
    fun resetAudioLanguage()
    fun resetSubtitleLanguage()
    fun setAudioLanguage(languageCode: String)
    fun setSubtitleLanguage(languageCode: String)
}
