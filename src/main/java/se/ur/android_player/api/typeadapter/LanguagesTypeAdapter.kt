/*
 * Reads a languages JSON payload into LanguagesTranslationSet. Gson binds it to LanguagesResponse,
 * and a TranslationsJsonParser turns its languages element into a map. Writing does nothing.
 */
package se.ur.android_player.api.typeadapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import se.ur.android_player.api.model.LanguagesResponse
import se.ur.android_player.api.typeadapter.parser.TranslationsJsonParser
import se.ur.android_player.domain.model.TranslationSet

class LanguagesTypeAdapter(
    val gson: Gson,
):TypeAdapter<TranslationSet.LanguagesTranslationSet> (){

    /**
     * The parser is built here from the same Gson instance, not injected as in the age-ranges
     * adapter.
     */
    private val parser = TranslationsJsonParser(gson)
    override fun read(`in`: JsonReader?): TranslationSet.LanguagesTranslationSet {
        val languagesResponse: LanguagesResponse? =
            gson.fromJson(`in`, LanguagesResponse::class.java)
        val responseMap = parser.parseTranslations(languagesResponse?.languages)

        return TranslationSet.LanguagesTranslationSet(responseMap)
    }

    override fun write(out: JsonWriter?, value: TranslationSet.LanguagesTranslationSet) {
        // Only reading is supported.
    }
}
