package se.ur.android_player.api.typeadapter.parser

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import se.ur.android_player.api.model.Translation

class TranslationsJsonParser(val gson: Gson) {
    /**
     * Returns an empty map for null or non-object input. Otherwise each top-level key maps to its Swedish
     * text, in JSON order.
     */
    fun parseTranslations(jsonElement: JsonElement?): LinkedHashMap<String, String> {
        val itemMap = LinkedHashMap<String, String>()

        if (jsonElement is JsonObject) {
            val keys: List<String> = jsonElement.asJsonObject.entrySet().map { it.key }

            for (key in keys) {
                val translationElement = jsonElement.asJsonObject.get(key)
                // A JSON null value gives a null Translation here, and that key is skipped.
                val translations = translationElement?.let { gson.fromJson(it, Translation::class.java) }
                translations?.let {
                    // Keys without a Swedish value are dropped rather than stored as null.
                    translations.swedish?.let { itemMap[key] = it }
                }
            }
        }
        return itemMap
    }
}
