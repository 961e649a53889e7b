/*
 * Reads a single product payload and returns it as a domain Season when the product mapper turns
 * it into one.
 */
package se.ur.android_player.api.typeadapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import se.ur.android_player.api.model.Product
import se.ur.android_player.api.typeadapter.mapper.ProductDataMapper
import se.ur.android_player.domain.model.Season

class SeasonTypeAdapter(
    val gson: Gson,
    private val productMapper: ProductDataMapper,
) : TypeAdapter<Season?>() {
    override fun read(`in`: JsonReader?): Season? {
        val product = gson.fromJson<Product>(`in`, Product::class.java) ?: return null

        // A product the mapper turns into another type or into null gives null, as does a JSON
        // null payload.
        return productMapper.toDomainProduct(product) as? Season
    }

    override fun write(out: JsonWriter?, value: Season?) {
        // Only reading is supported.
    }

}
