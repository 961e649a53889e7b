/*
 * Adds writes to the translations contract. Age-range sets can be replaced or saved, and language
 * sets can only be saved. Every write takes a nullable set.
 */
package se.ur.android_player.data.datasource

import se.ur.android_player.domain.model.TranslationSet

interface TranslationsStorage : TranslationsDataSource {
    fun replaceAgeRangesTranslations(ageRangesTranslationSet: TranslationSet.AgeRangesTranslationSet?)
    fun saveAgeRangesTranslations(ageRangesTranslationSet: TranslationSet.AgeRangesTranslationSet?)
    fun saveLanguagesTranslations(languagesTranslationSet: TranslationSet.LanguagesTranslationSet?)
}
