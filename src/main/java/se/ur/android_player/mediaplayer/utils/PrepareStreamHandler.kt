/*
 * Turns a playlist of programs into playable Streamable items by fetching each program's streaming
 * sources and chapters on the IO dispatcher. prepareStreamingInfo starts one async job per
 * program, and each job runs prepareStreamInfo. Only a failure on the first program aborts the
 * whole call; failures on later programs drop those items. Chapter errors fall back to an empty
 * list, while source errors are rethrown as Error.StreamingError carrying a string resource.
 */
package se.ur.android_player.mediaplayer.utils

import air.se.urplay.android_player.R
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import se.ur.android_player.api.MediaApi
import se.ur.android_player.data.datasource.ChaptersDataSource
import se.ur.android_player.domain.model.Error
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.StreamingSources
import se.ur.android_player.mediaplayer.model.Streamable
import timber.log.Timber

class PrepareStreamHandler(
    private val api: MediaApi,
    private val chaptersDataSource: ChaptersDataSource
) {
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Results keep playlist order with failed items removed. For example, with three programs
     * where the second fails, the list holds the first and third.
     */
    suspend fun prepareStreamingInfo(programs: List<Program>) = withContext(ioDispatcher) {
        val deferredStreamingJobs = programs.mapIndexed { index, program ->
            async {
                try {
                    prepareStreamInfo(program)
                } catch (error: Exception) {
                    // A throw here fails this async, and withContext then cancels the sibling jobs
                    // and rethrows the error to the caller.
                    if (index == 0) {
                        // If we fail to retrieve and validate the first segment we will fail
                        throw error
                    } else null
                }
            }
        }
        val streamables = deferredStreamingJobs.awaitAll().filterNotNull()
        Timber.i("Finished preparing streaming info for playlist with ${streamables.size} items.")
        streamables.forEachIndexed { index, streamable ->
            Timber.d("[${index}] ${streamable.program.programId} ${streamable.program.title}")
        }

        return@withContext streamables
    }

    /**
     * Sources are fetched before chapters, so if the sources call throws, the chapters are never
     * requested.
     */
    private suspend fun prepareStreamInfo(program: Program): Streamable {
        val streamingSources = getStreamingSources(program)
        val chapters = getChapters(program)

        return Streamable(
            program = program,
            streamingSources = streamingSources,
            chapters = chapters
        )
    }

    /**
     * A null chaptersUrl or any fetch error yields an empty list, so missing chapters never stop a
     * program from being prepared.
     */
    private suspend fun getChapters(
        program: Program
    ) = program.chaptersUrl?.let { chaptersUrl ->
        try {
            chaptersDataSource.getChapters(chaptersUrl)
        } catch (e: Exception) {
            Timber.d(e, "Failed to get chapters for program with id = ${program.programId}")
            emptyList()
        }
    } ?: emptyList()

    private suspend fun getStreamingSources(
        program: Program
    ): StreamingSources {
        try {
            return api.fetchStreamingSources(program.programId)
        } catch (e: Exception) {
            Timber.d(
                e,
                "Failed to retrieve streaming sources for program: ${program.programId} (${program.title})"
            )
            // An HTTP 401 maps to the not-in-Sweden message, and ConnectException or
            // UnknownHostException map to the no-internet message. Anything else gets the generic
            // streaming message.
            throw when (e) {
                is HttpException -> {
                    val errorMessageId =
                        if (e.code() == 401) {
                            R.string.error_streaming_user_not_in_sweden_message
                        } else {
                            R.string.error_streaming_message
                        }
                    Error.StreamingError(errorMessageId)
                }
                is ConnectException, is UnknownHostException ->
                    Error.StreamingError(R.string.error_no_internet_message)
                else ->
                    Error.StreamingError(R.string.error_streaming_message)
            }
        }
    }
}
