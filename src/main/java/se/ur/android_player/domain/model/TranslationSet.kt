/*
 * Wraps an ordered key-to-text map, and the subclass tells which vocabulary it translates.
 * LinkedHashMap keeps entries in insertion order.
 */
package se.ur.android_player.domain.model

import java.util.LinkedHashMap

sealed class TranslationSet(
	val translations: LinkedHashMap<String, String>,
) {
	class LanguagesTranslationSet(translations: LinkedHashMap<String, String>) : TranslationSet(translations)

	class AgeRangesTranslationSet(translations: LinkedHashMap<String, String>) : TranslationSet(translations)
}
