/*
 * Reads a super-series payload into a domain Series by handing its superSeries object and series
 * list to ProductDataMapper.toSuperSeries.
 */
package se.ur.android_player.api.typeadapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import se.ur.android_player.api.model.SuperSeriesResponse
import se.ur.android_player.api.typeadapter.mapper.ProductDataMapper
import se.ur.android_player.domain.model.Series

class SeriesTypeAdapter(
    val gson: Gson,
    private val productMapper: ProductDataMapper,
) : TypeAdapter<Series?>() {
    override fun read(`in`: JsonReader?): Series? {
        // A JSON null payload, a missing superSeries or a missing series list each give null
        // before any mapping happens.
        val response = gson.fromJson<SuperSeriesResponse>(`in`, SuperSeriesResponse::class.java) ?: return null
        val superSeries = response.superSeries ?: return null
        val series = response.series ?: return null
        // allowUrAccess is false here, while ProgramInfoTypeAdapter passes true for the same
        // mapping.
        return productMapper.toSuperSeries(superSeries, series, false)
    }

    override fun write(out: JsonWriter?, value: Series?) {
        // Only reading is supported.
    }
}
