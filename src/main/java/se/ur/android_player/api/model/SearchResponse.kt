/*
 * Holds a search reply that Gson fills from JSON: the matching products, the total hit count, the
 * number of rows returned, and facet counts nested under aggregations.global. Every field is
 * nullable, so readers must handle absent keys.
 */
package se.ur.android_player.api.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

class SearchResponse(
    @SerializedName("aggregations")
    val aggregations: Aggregations?,
    @SerializedName("results")
    val products: List<Product>?,
    @SerializedName("total_results")
    val totalResults: Int?,
    @SerializedName("rows")
    val resultCount: Int?
) {
    class Aggregations(
        @SerializedName("global")
        val global: Facets?
    ) {
        /**
         * Multi-valued facets stay as raw JsonElement, so callers decide their shape. The yes/no
         * facets map to BooleanFacet.
         */
        data class Facets(
            @SerializedName("product_type")
            val productType: JsonElement?,
            @SerializedName("languages")
            val languages: JsonElement?,
            @SerializedName("format")
            val format: JsonElement?,
            @SerializedName("typical_age_range")
            val typicalAgeRanges: JsonElement?,
            @SerializedName("has_teacher_resource")
            val hasTeacherResource: BooleanFacet?,
            @SerializedName("is_audio_described")
            val isAudioDescribed: BooleanFacet?,
            @SerializedName("is_sign_language_interpreted")
            val isSignLanguageInterpreted: BooleanFacet?
        ) {
            /**
             * Hit counts for results where the flag is true or false, read from JSON keys
             * literally named "true" and "false".
             */
            data class BooleanFacet(
                @SerializedName("true")
                val trueCount: Int?,
                @SerializedName("false")
                val falseCount: Int?
            )
        }
    }
}
