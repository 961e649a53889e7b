/*
 * Reads an age-ranges JSON payload into a domain translation set and does not support writing.
 * Gson binds the payload to TypicalAgeRangesResponse, the injected TranslationsJsonParser turns
 * its typicalAgeRanges element into a map, and AgeRangesTranslationSet wraps that map.
 */
package se.ur.android_player.api.typeadapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import se.ur.android_player.api.model.TypicalAgeRangesResponse
import se.ur.android_player.api.typeadapter.parser.TranslationsJsonParser
import se.ur.android_player.domain.model.TranslationSet

class AgeRangesTypeAdapter(
    val gson: Gson,
    private val parser: TranslationsJsonParser,
):TypeAdapter<TranslationSet.AgeRangesTranslationSet> (){
    override fun read(`in`: JsonReader?): TranslationSet.AgeRangesTranslationSet {
        val ageRangesResponse: TypicalAgeRangesResponse? =
            gson.fromJson(`in`, TypicalAgeRangesResponse::class.java)
        // A null response is passed on as a null argument, so the result for an absent payload
        // depends on parseTranslations.
        val responseMap = parser.parseTranslations(ageRangesResponse?.typicalAgeRanges)

        return TranslationSet.AgeRangesTranslationSet(responseMap)
    }

    override fun write(out: JsonWriter?, value: TranslationSet.AgeRangesTranslationSet) {
        // Only reading is supported.
    }
}
