package se.ur.android_player.mediaplayer.chromecast

import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.framework.media.MediaQueue
import com.google.android.gms.common.internal.Preconditions

/**
 * Collects the queue items that are already cached. Items that are missing
 * from the cache are queued to be fetched shortly afterwards.
 *
 * @return An array list of the cached queue items.
 */
fun loadQueueItems(mediaQueue: MediaQueue): ArrayList<MediaQueueItem> {
    val result = ArrayList<MediaQueueItem>()
    Preconditions.d("Must be called from the main thread.")
    val itemCount = mediaQueue.d.size
    for (i in 0 until itemCount) {
        Preconditions.d("Must be called from the main thread.")
        Preconditions.d("Must be called from the main thread.")
        val item: MediaQueueItem? = if (i >= 0 && i < mediaQueue.d.size) {
            val itemId = mediaQueue.d[i] as Int
            val cachedItem = mediaQueue.f.get(itemId) as MediaQueueItem?
            if (cachedItem == null) {
                // Schedule a fetch of the missing item
                val fetchQueue = mediaQueue.h
                // Ids already waiting to be fetched are not added twice.
                if (!fetchQueue.contains(itemId)) {
                    while (fetchQueue.size >= mediaQueue.i) {
                        fetchQueue.removeFirst()
                    }
                    fetchQueue.add(itemId)
                    val fetchTask = mediaQueue.k
                    val handler = mediaQueue.j
                    // Reposting restarts the 500 ms delay, so misses in quick succession lead to a
                    // single fetch run.
                    handler.removeCallbacks(fetchTask)
                    handler.postDelayed(fetchTask, 500L)
                }
            }
            cachedItem
        } else {
            null
        }
        if (item != null) {
            result.add(item)
        }
    }
    return result
}

fun MediaQueueItem.getProgramId(): Int? {
    return this.q?.t?.let {
        MediaMetadata.K1(2, "KEY_PROGRAM_ID")
        it.r.getInt("KEY_PROGRAM_ID")
    }
}
