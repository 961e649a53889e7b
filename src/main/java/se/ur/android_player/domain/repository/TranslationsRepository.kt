/*
 * Resolves translated label sets by asking a primary, then a secondary source, and picks age-group
 * labels from child-only or all ranges depending on whether the child world is enabled.
 */
package se.ur.android_player.domain.repository

import se.ur.android_player.data.datasource.TranslationsDataSource
import se.ur.android_player.domain.model.TranslationSet

class TranslationsRepository(
    source: TranslationsDataSource,
    secondarySource: TranslationsDataSource,
    private val childWorldRepository: ChildWorldRepository,
) {
    /**
     * Order sets priority: the secondary source is asked only when the primary returns null.
     */
    private val translationSources = listOf(source, secondarySource)

    /**
     * Null when the chosen set, its map or the slug is missing.
     */
    suspend fun getAgeGroupText(ageGroupSlug: String): String? {
        return if (childWorldRepository.isChildWorldEnabled()) {
            getTypicalChildAgeRanges()
        } else {
            getAllTypicalAgeRanges()
        }?.translations?.get(ageGroupSlug)
    }

    suspend fun getLanguages(): TranslationSet? =
        translationSources.firstNotNullOfOrNull { it.getLanguages() }

    suspend fun getTypicalChildAgeRanges(): TranslationSet? =
        translationSources.firstNotNullOfOrNull { it.getTypicalChildAgeRanges() }

    suspend fun getAllTypicalAgeRanges(): TranslationSet? =
        translationSources.firstNotNullOfOrNull { it.getTypicalAgeRanges() }
}
