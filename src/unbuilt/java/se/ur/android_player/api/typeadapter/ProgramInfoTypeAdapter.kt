package se.ur.android_player.api.typeadapter

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import se.ur.android_player.api.model.ProgramsResponse
import se.ur.android_player.api.typeadapter.mapper.ProductDataMapper
import se.ur.android_player.domain.model.ProgramInfo

@StabilityInferred
class ProgramInfoTypeAdapter(
    val gson: Gson,
    private val productMapper: ProductDataMapper,
) : TypeAdapter<ProgramInfo?>() {
    /**
     * Returns null for a null body, or when the program is missing or maps to null.
     */
    override fun read(`in`: JsonReader?): ProgramInfo? {
        val response = gson.fromJson<ProgramsResponse>(`in`, ProgramsResponse::class.java) ?: return null
        // The episode number comes from the super series' programFormat. updateRelatedEpisodesMap
        // is true here, while the continue-playing and related-programs adapters pass false.
        val program = response.program?.let { product ->
            productMapper.mapProgram(
                product = product,
                isTrailer = false,
                episodeNumber = response.superSeries?.superSeries?.programFormat,
                updateRelatedEpisodesMap = true,
                lenientNullCheck = null,
            )
        }
        val programInfo = if (program != null) {
            val superSeriesResponse = response.superSeries
            // With a super series, both its superSeries and series parts must be present; if
            // either is missing, the whole result is null even though the program mapped.
            if (superSeriesResponse != null) {
                superSeriesResponse.superSeries?.let { superSeries ->
                    superSeriesResponse.series?.let { series ->
                        ProgramInfo(
                            program = program,
                            upcomingEpisode = productMapper.mapSuperSeries(
                                product = superSeries,
                                series = series,
                                lenientNullCheck = true,
                            )
                        )
                    }
                }
            } else {
                // Without a super series, only the first series becomes the upcoming episode; no
                // series leaves it null.
                ProgramInfo(
                    program = program,
                    upcomingEpisode = response.series?.firstOrNull()?.let { series ->
                        productMapper.mapSeriesAsSeason(
                            product = series,
                            lenientNullCheck = true,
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
