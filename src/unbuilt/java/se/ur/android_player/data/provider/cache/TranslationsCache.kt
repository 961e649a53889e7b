package se.ur.android_player.data.provider.cache

import se.ur.android_player.data.datasource.TranslationsStorage
import se.ur.android_player.domain.model.TranslationSet.AgeRangesTranslationSet
import se.ur.android_player.domain.model.TranslationSet.LanguagesTranslationSet

/**
 * Each setter fills its own slot, and passing null clears it.
 */
class TranslationsCache: TranslationsStorage {
    private var languages: LanguagesTranslationSet? = null
    private var ageRangesFirst: AgeRangesTranslationSet? = null
    private var ageRangesSecond: AgeRangesTranslationSet? = null

    override fun saveLanguagesTranslations(translationSet: LanguagesTranslationSet?) {
        languages = translationSet
    }

    /**
     * Returns the set saved by saveLanguagesTranslations.
     */
    override suspend fun getAgeRangeTranslations(): LanguagesTranslationSet? {
        return languages
    }

    /**
     * Read back through getTranslations.
     */
    override fun saveAgeRangesTranslations(translationSet: AgeRangesTranslationSet?) {
        ageRangesSecond = translationSet
    }

    /**
     * Read back through getLanguageTranslations; this slot is separate from the one filled by
     * saveAgeRangesTranslations.
     */
    override fun replaceAgeRangesTranslations(translationSet: AgeRangesTranslationSet?) {
        ageRangesFirst = translationSet
    }

    override suspend fun getLanguageTranslations(): AgeRangesTranslationSet? {
        return ageRangesFirst
    }

    override suspend fun getTranslations(): AgeRangesTranslationSet? {
        return ageRangesSecond
    }
}
