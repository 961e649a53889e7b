package se.ur.android_player.api

import retrofit2.http.GET
import retrofit2.http.Url
import se.ur.android_player.api.model.VttFile

/**
 * Chapter files (WebVTT), fetched by the address a program gives for them.
 */
interface URASApi {

    @GET
    suspend fun fetchVttFile(@Url url: String): VttFile
}
