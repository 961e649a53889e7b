/*
 * Fetches age range and language translation sets from the API and hands each result to storage
 * before returning it to the caller.
 */
package se.ur.android_player.api.service

import se.ur.android_player.api.ApiRestService
import se.ur.android_player.data.datasource.TranslationsDataSource
import se.ur.android_player.data.datasource.TranslationsStorage
import se.ur.android_player.domain.model.TranslationSet

class TranslationsNetworkService(
    private val apiService: ApiRestService,
    private val storage: TranslationsStorage
) : TranslationsDataSource {

    override suspend fun getTypicalAgeRanges(): TranslationSet.AgeRangesTranslationSet =
        apiService.fetchAgeRanges()
            .also {
                // Typical age ranges replace the stored ones, while child age ranges below go
                // through a different storage call that saves them.
                storage.replaceAgeRangesTranslations(it)
            }

    override suspend fun getLanguages(): TranslationSet.LanguagesTranslationSet =
        apiService.fetchLanguages()
            .also {
                storage.saveLanguagesTranslations(it)
            }

    override suspend fun getTypicalChildAgeRanges(): TranslationSet.AgeRangesTranslationSet {
        return apiService.fetchChildAgeRanges()
            .apply {
                // apply passes the set as this and returns it, matching the also calls above.
                storage.saveAgeRangesTranslations(this)
            }
    }
}
