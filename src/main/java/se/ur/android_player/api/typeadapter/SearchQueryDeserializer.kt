/*
 * Turns a JSON object into a flat map of query parameters, keeping scalar values and lists of
 * scalars and discarding everything else.
 */
package se.ur.android_player.api.typeadapter

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.lang.reflect.Type

class SearchQueryDeserializer : JsonDeserializer<HashMap<String, Any>> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): HashMap<String, Any> {
        // Any input that is not a JSON object, including null, gives an empty map.
        if (json is JsonObject) {
            val result = HashMap<String, Any>()
            // Entries whose value is an object or JSON null match no branch and are skipped. For
            // example, {"a":[1,"x",{}],"b":[],"c":true,"d":{}} gives a to [1, "x"] and c to true.
            for ((key, value) in json.entrySet()) {
                when (value) {
                    is JsonArray -> {
                        // Non-primitive elements, and primitives that toValue cannot convert, are
                        // dropped before the emptiness check, so an array holding only objects is
                        // also left out.
                        val values = value.mapNotNull { it as? JsonPrimitive }.mapNotNull { it.toValue() }
                        // Empty arrays are left out of the query.
                        if (values.isNotEmpty()) {
                            result[key] = values
                        }
                    }

                    is JsonPrimitive ->
                        value.toValue()?.let { result[key] = it }
                }
            }
            return result
        }
        return HashMap()
    }

    companion object {
        /**
         * Strings are tested first, so "5" stays a string, and JSON numbers are read with asInt.
         */
        private fun JsonPrimitive.toValue() = when {
            isString -> asString
            isNumber -> asInt
            isBoolean -> asBoolean
            else -> null
        }
    }
}
