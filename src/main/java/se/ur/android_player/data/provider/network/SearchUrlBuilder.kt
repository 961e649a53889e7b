/*
 * Turns a parameter map into the relative search path with a URL-encoded query string. Each entry
 * becomes a key=value pair in the HashMap's iteration order, list values expand into one pair per
 * non-null element, and the first separator is then switched to a question mark. The nested
 * constants and parameterNames hold the names of filter keys.
 */
package se.ur.android_player.data.provider.network

import java.net.URLEncoder

class SearchUrlBuilder {
    fun buildQuery(searchQuery: HashMap<String, Any>): String {
        val sb = StringBuilder()
        sb.append("v2/metadata/search")

        for ((key, value1) in searchQuery.entries) {

            // A list such as languages=[sv, en] gives &languages=sv&languages=en, and null
            // elements are dropped.
            if (value1 is List<*>) {

                for (value in value1) {

                    if (value != null) {
                        appendParameter(sb, key, value)
                    }

                }

            } else {
                appendParameter(sb, key, value1)
            }
        }

        var queryValue = sb.toString()

        // Find first occurrence of "&" and change to "?"
        val indexOf = queryValue.indexOf("&", 0)

        // An empty map appends no &, so the bare path is returned unchanged.
        if (indexOf >= 0) {
            queryValue = queryValue.replaceRange(indexOf,indexOf + 1,"?")
        }

        return queryValue

    }

    class SearchQueryParameters {
        companion object {
            const val PRODUCT_TYPE = "product_type"
            const val LANGUAGES = "languages"
            const val FORMAT = "format"
            const val TYPICAL_AGE_RANGE = "typical_age_range"
            const val HAS_TEACHER_RESOURCE = "has_teacher_resource"
            const val IS_AUDIO_DESCRIBED = "is_audio_described"
            const val IS_SIGN_LANGUAGE_INTERPRETED = "is_sign_language_interpreted"
        }
    }

    companion object {

        val parameterNames = listOf(SearchQueryParameters.PRODUCT_TYPE,
                SearchQueryParameters.LANGUAGES,
                SearchQueryParameters.FORMAT,
                SearchQueryParameters.TYPICAL_AGE_RANGE,
                SearchQueryParameters.HAS_TEACHER_RESOURCE,
                SearchQueryParameters.IS_AUDIO_DESCRIBED,
                SearchQueryParameters.IS_SIGN_LANGUAGE_INTERPRETED)

        private fun appendParameter(sb: StringBuilder, key: String, value1: Any) {
            // Key and value are both form-encoded as UTF-8, so a space becomes + and & inside a
            // value becomes %26.
            sb.append("&${URLEncoder.encode(key, "utf-8")}=${URLEncoder.encode(value1.toString(), "utf-8")}")
        }
    }

}
