/*
 * Parses a streaming sources response with Gson and flattens it into StreamingSources.
 */
package se.ur.android_player.api.typeadapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import se.ur.android_player.api.model.StreamingSourcesResponse
import se.ur.android_player.domain.model.StreamingSources

class StreamingSourcesTypeAdapter(private val gson: Gson = Gson()) : TypeAdapter<StreamingSources>() {

    override fun read(reader: JsonReader?): StreamingSources {
        val response = gson.fromJson<StreamingSourcesResponse>(
            reader,
            object : TypeToken<StreamingSourcesResponse>() {}.type
        )
        // The HLS and DASH sources come from the nested sources object; the end date and media API
        // fields are copied from the top level.
        return StreamingSources(
            hlsSource = response.sources.hls,
            dashSource = response.sources.dash,
            endDate = response.endDate,
            mediaApiUuid = response.mediaApiUuid,
            mediaApiTimestamp = response.mediaApiTimestamp
        )
    }

    override fun write(writer: JsonWriter?, value: StreamingSources?) {
    }
}
