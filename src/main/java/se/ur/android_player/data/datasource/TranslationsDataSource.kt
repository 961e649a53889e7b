/*
 * Contract for loading age-range, child age-range and language translation sets. Each set can be
 * null, and each load is a suspend call.
 */
package se.ur.android_player.data.datasource

import se.ur.android_player.domain.model.TranslationSet

interface TranslationsDataSource {
    suspend fun getTypicalAgeRanges(): TranslationSet.AgeRangesTranslationSet?
    suspend fun getLanguages(): TranslationSet.LanguagesTranslationSet?
    suspend fun getTypicalChildAgeRanges(): TranslationSet.AgeRangesTranslationSet?
}
