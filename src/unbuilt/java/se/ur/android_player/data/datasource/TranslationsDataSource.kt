package se.ur.android_player.data.datasource

import java.io.Serializable

/**
 * Each translation set is fetched separately and returned as Serializable.
 */
interface TranslationsDataSource {
    suspend fun getTranslations(): Serializable
    suspend fun getAgeRangeTranslations(): Serializable
    suspend fun getLanguageTranslations(): Serializable
}
