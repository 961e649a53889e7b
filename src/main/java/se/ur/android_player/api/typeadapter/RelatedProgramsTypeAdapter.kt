/*
 * Reads a related-programs payload into RelatedPrograms, with ProductDataMapper mapping each
 * product of the response to a domain program.
 */
package se.ur.android_player.api.typeadapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import se.ur.android_player.api.model.Product
import se.ur.android_player.api.model.RelatedPrograms
import se.ur.android_player.api.model.RelatedProgramsResponse
import se.ur.android_player.api.typeadapter.mapper.ProductDataMapper

class RelatedProgramsTypeAdapter(
    val gson: Gson,
    private val productMapper: ProductDataMapper,
): TypeAdapter<RelatedPrograms?>() {
    override fun read(`in`: JsonReader?): RelatedPrograms? {
        val response: RelatedProgramsResponse? = gson.fromJson(`in`, RelatedProgramsResponse::class.java)
        // Products that the mapper returns null for are dropped without failing the read. A null
        // payload or a missing products list gives null, not an empty RelatedPrograms.
        val programs = response?.products?.mapNotNull {
            val isTrailer = it.type == Product.ProductType.TRAILER
            val seriesId = it.seriesId
            // Each product supplies its own series id and trailer flag, and no fallback season is
            // given.
            productMapper.mapProgram(it, isTrailer, seriesId, false, null)
        }
        return programs?.let { RelatedPrograms(it) }
    }

    override fun write(out: JsonWriter?, value: RelatedPrograms?) {
        // Only reading is supported.
    }
}
