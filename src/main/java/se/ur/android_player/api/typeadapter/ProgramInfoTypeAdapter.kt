/*
 * Reads a program-details payload into ProgramInfo, pairing the mapped program with the product it
 * belongs to. Gson binds the payload to ProgramsResponse, and the program is mapped first. The
 * owning product is chosen afterwards: a super series built from its series list when a
 * super-series block is present, otherwise the first series mapped as a season.
 */
package se.ur.android_player.api.typeadapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import se.ur.android_player.api.model.ProgramsResponse
import se.ur.android_player.api.typeadapter.mapper.ProductDataMapper
import se.ur.android_player.domain.model.ProgramInfo

class ProgramInfoTypeAdapter(
    val gson: Gson,
    private val productMapper: ProductDataMapper,
) : TypeAdapter<ProgramInfo?>() {
    override fun read(`in`: JsonReader?): ProgramInfo? {
        // A JSON null payload returns null straight away.
        val response = gson.fromJson<ProgramsResponse>(`in`, ProgramsResponse::class.java) ?: return null
        // The series id is the super series' id. allowUrAccess is true here, while the
        // continue-playing and related-programs adapters pass false.
        val program = response.program?.let { product ->
            productMapper.mapProgram(
                remoteProgram = product,
                isTrailer = false,
                seriesId = response.superSeries?.superSeries?.id,
                allowUrAccess = true,
                fallbackSeason = null,
            )
        }
        // A missing or unmappable program makes the whole result null, whatever the series data
        // holds.
        val programInfo = if (program != null) {
            val superSeriesResponse = response.superSeries
            if (superSeriesResponse != null) {
                // If the super-series block is present but lacks either its superSeries or its
                // series list, the result is null even though the program was mapped.
                superSeriesResponse.superSeries?.let { superSeries ->
                    superSeriesResponse.series?.let { series ->
                        ProgramInfo(
                            program = program,
                            product = productMapper.toSuperSeries(
                                superSeries = superSeries,
                                rawSeriesList = series,
                                allowUrAccess = true,
                            )
                        )
                    }
                }
            } else {
                // Without a super-series block the program is still returned. The product is the
                // first entry of series mapped as a season, or null when series is missing or
                // empty. For example, two series entries give a product built from the first one
                // alone.
                ProgramInfo(
                    program = program,
                    product = response.series?.firstOrNull()?.let { series ->
                        productMapper.mapSeriesAsSeason(
                            remoteSeries = series,
                            allowUrAccess = true,
                        )
                    },
                )
            }
        } else null

        return programInfo
    }

    override fun write(out: JsonWriter?, value: ProgramInfo?) {
        // Only reading is supported.
    }
}
