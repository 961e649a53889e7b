/*
 * Parses a trailers response and builds a TrailerInfo that pairs the mapped trailer program with
 * what it advertises: a super series, a season or a single program. The trailer is mapped first,
 * and without it the result is null. After that a super series takes precedence over series, and
 * series over a program. ProductDataMapper does every conversion, always with allowUrAccess true.
 */
package se.ur.android_player.api.typeadapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import se.ur.android_player.api.model.TrailersResponse
import se.ur.android_player.api.typeadapter.mapper.ProductDataMapper
import se.ur.android_player.domain.model.TrailerInfo

class TrailerInfoTypeAdapter(
    private val gson: Gson,
    private val productDataMapper: ProductDataMapper,
) : TypeAdapter<TrailerInfo>() {

    /**
     * Returns null when parsing yields null, when there is no trailer, or when mapping the trailer
     * gives null.
     */
    override fun read(reader: JsonReader?): TrailerInfo? {
        val trailersResponse = gson.fromJson<TrailersResponse>(
            reader,
            object : TypeToken<TrailersResponse>() {}.type
        )

        // The trailer's seriesId comes from the super series number when one is present.
        return trailersResponse?.let { response ->
            val programProduct = response.trailer?.let { trailer ->
                productDataMapper.mapProgram(
                    remoteProgram = trailer,
                    isTrailer = true,
                    seriesId = response.superSeries?.superSeries?.number,
                    allowUrAccess = true,
                    fallbackSeason = null,
                )
            } ?: return@let null
            val superSeriesData = response.superSeries
            val seriesProducts = response.series
            when {
                // When super series data is present but its superSeries or series is missing, the
                // whole result is null. The series and program branches are not tried in that
                // case.
                superSeriesData != null -> {
                    val superSeries = superSeriesData.superSeries
                    val series = superSeriesData.series
                    if (superSeries != null && series != null) {
                        val superTrailer = productDataMapper.toSuperSeries(
                            superSeries = superSeries,
                            rawSeriesList = series,
                            allowUrAccess = true
                        )
                        TrailerInfo(programProduct, superTrailer)
                    } else {
                        null
                    }
                }

                seriesProducts != null -> {
                    // Only the first series product is mapped as a season. An empty list gives a
                    // null season, but a TrailerInfo is still returned.
                    val seasonTrailer = seriesProducts.firstOrNull()?.let { product ->
                        productDataMapper.mapSeriesAsSeason(
                            remoteSeries = product,
                            allowUrAccess = true
                        )
                    }
                    TrailerInfo(programProduct, seasonTrailer)
                }

                else -> {
                    // Unlike the other mappings, the program is mapped with isTrailer false.
                    val programTrailer = response.program?.let { product ->
                        productDataMapper.mapProgram(
                            remoteProgram = product,
                            isTrailer = false,
                            seriesId = null,
                            allowUrAccess = true,
                            fallbackSeason = null
                        )
                    }
                    // When the response has no program, the second value is null, but the trailer
                    // is still returned.
                    TrailerInfo(programProduct, programTrailer)
                }
            }
        }
    }

    override fun write(writer: JsonWriter?, value: TrailerInfo?) {
    }
}
