package se.ur.android_player.api

import retrofit2.http.GET
import retrofit2.http.Path
import se.ur.android_player.domain.model.StreamingSources

/**
 * The media API: where a program's streams are.
 */
interface MediaApi {

    @GET("streaming-sources/{programId}")
    suspend fun fetchStreamingSources(@Path("programId") programId: Int): StreamingSources
}
