/*
 * Holds the language and age range translation sets in memory, one nullable slot each, with no
 * loading or expiry of its own. Each save replaces its slot outright, and saving null empties it,
 * so a later get returns null until something saves again.
 */
package se.ur.android_player.data.provider.cache

import se.ur.android_player.data.datasource.TranslationsStorage
import se.ur.android_player.domain.model.TranslationSet.AgeRangesTranslationSet
import se.ur.android_player.domain.model.TranslationSet.LanguagesTranslationSet

class TranslationsCache: TranslationsStorage {
    private var languages: LanguagesTranslationSet? = null
    private var ageRangesFirst: AgeRangesTranslationSet? = null
    private var ageRangesSecond: AgeRangesTranslationSet? = null

    override fun saveLanguagesTranslations(translationSet: LanguagesTranslationSet?) {
        languages = translationSet
    }

    /**
     * Though suspend, the getters only return the stored reference, without suspending or
     * switching threads.
     */
    override suspend fun getLanguages(): LanguagesTranslationSet? {
        return languages
    }

    /**
     * The child age ranges, read back through getTypicalChildAgeRanges.
     */
    override fun saveAgeRangesTranslations(translationSet: AgeRangesTranslationSet?) {
        ageRangesSecond = translationSet
    }

    /**
     * All age ranges, read back through getTypicalAgeRanges; this slot is separate from the one
     * filled by saveAgeRangesTranslations.
     */
    override fun replaceAgeRangesTranslations(translationSet: AgeRangesTranslationSet?) {
        ageRangesFirst = translationSet
    }

    override suspend fun getTypicalAgeRanges(): AgeRangesTranslationSet? {
        return ageRangesFirst
    }

    override suspend fun getTypicalChildAgeRanges(): AgeRangesTranslationSet? {
        return ageRangesSecond
    }
}
