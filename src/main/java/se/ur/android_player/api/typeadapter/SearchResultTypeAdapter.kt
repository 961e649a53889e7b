/*
 * Reads a search response into the domain SearchResponse. ProductDataMapper maps each product, and
 * language facet counts are collected from the global aggregations. A null payload gives null.
 */
package se.ur.android_player.api.typeadapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import se.ur.android_player.api.typeadapter.mapper.FacetsDataMapper
import se.ur.android_player.api.typeadapter.mapper.ProductDataMapper
import se.ur.android_player.domain.model.Facets
import se.ur.android_player.domain.model.SearchResponse

class SearchResultTypeAdapter(
    val gson: Gson,
    private val productMapper: ProductDataMapper,
    facetsMapper: FacetsDataMapper,
) : TypeAdapter<SearchResponse>() {
    override fun read(`in`: JsonReader?): SearchResponse? {
        val response = gson.fromJson<se.ur.android_player.api.model.SearchResponse>(
            `in`,
            se.ur.android_player.api.model.SearchResponse::class.java,
        ) ?: return null
        // Products the mapper cannot convert are dropped, a missing product list gives an empty
        // list, and a missing total becomes 0. Facets stay null when the aggregations or their
        // global block are absent.
        return SearchResponse(
            results = response.products?.mapNotNull { productMapper.toDomainProduct(it) } ?: emptyList(),
            total = response.totalResults ?: 0,
            facets = response.aggregations?.global?.let { facets ->
                // Facet name to hit count.
                val facetCounts = LinkedHashMap<String, Int>()
                // With a global block but no languages element, the facets hold an empty map.
                // Entries keep their JSON order, so {"sv": 12, "en": 3} yields sv to 12 and then
                // en to 3.
                facets.languages?.let { languages ->
                    for ((key, value) in languages.asJsonObject.entrySet()) {
                        // Each count is read as an Int.
                        facetCounts[key] = value.asInt
                    }
                }
                Facets(facetCounts)
            }
        )
    }

    override fun write(out: JsonWriter?, value: SearchResponse?) {
        // Only reading is supported.
    }
}
