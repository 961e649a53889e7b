/*
 * Turns the callback-based Task from CastContext.getSharedInstance into a suspending call, so
 * coroutine callers get the shared CastContext or an exception.
 */
package se.ur.android_player.mediaplayer.chromecast

import android.content.Context

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.tasks.Task

import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class CastContextProvider {
    /**
     * One worker thread per provider instance, handed to getSharedInstance for its setup work.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Returns the shared CastContext, suspending until its Task<CastContext> completes.
     */
    suspend fun getCastContext(context: Context): CastContext = suspendCoroutine { cont ->
        val task: Task<CastContext> = CastContext.getSharedInstance(context, executor)
        // A completed Task fires only one of these listeners, so the continuation is resumed once.
        task.addOnSuccessListener { castContext ->
            cont.resume(castContext)
        }.addOnFailureListener {
            cont.resumeWithException(it)
        }.addOnCanceledListener {
            // Cancelled setup reaches the caller as a CancellationException, which coroutine code
            // usually treats as cancellation rather than failure.
            cont.resumeWithException(
                CancellationException(
                    "Failed to get CastContext. Setup was cancelled before completion.",
                ),
            )
        }
    }
}
