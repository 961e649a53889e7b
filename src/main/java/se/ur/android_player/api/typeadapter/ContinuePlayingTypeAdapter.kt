/*
 * Reads a JSON array of continue-playing entries into a ContinuePlayingList. Gson binds the array
 * to ContinuePlayingData objects. ProductDataMapper maps each entry's program to a domain program,
 * and each result is paired with the entry's isNextInSeries flag.
 */
package se.ur.android_player.api.typeadapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import se.ur.android_player.api.model.ContinuePlayingData
import se.ur.android_player.api.model.Product
import se.ur.android_player.api.typeadapter.mapper.ProductDataMapper
import se.ur.android_player.domain.model.ContinuePlayingItem
import se.ur.android_player.domain.model.ContinuePlayingList

class ContinuePlayingTypeAdapter(
    val gson: Gson,
    private val productMapper: ProductDataMapper,
): TypeAdapter<ContinuePlayingList>() {
    override fun read(`in`: JsonReader?): ContinuePlayingList {
        val itemType = object : TypeToken<List<ContinuePlayingData>>(){}.type
        // A JSON null yields a null list here, which becomes an empty ContinuePlayingList below.
        val continuePlayingData: List<ContinuePlayingData>? = gson.fromJson(`in`, itemType)
        val continuePlayingItems: List<ContinuePlayingItem> = continuePlayingData?.map {
            val isSingleEpisode = it.isNextInSeries
            val product = it.program
            val isTrailer = product.type == Product.ProductType.TRAILER
            // Called with no series id and no fallback season, and a trailer is recognised by the
            // product type. If the mapper returns null for any entry, the whole read fails with
            // IllegalStateException instead of dropping that entry.
            val program = productMapper
                .mapProgram(product, isTrailer, null, false, null)
                ?: throw IllegalStateException("Continue watching program is null")
            ContinuePlayingItem(isSingleEpisode, program)
        } ?: emptyList()
        return ContinuePlayingList(continuePlayingItems.toMutableList())
    }

    override fun write(out: JsonWriter?, value: ContinuePlayingList?) {
        // Only reading is supported.
    }

}
