package se.ur.android_player.mediaplayer.chromecast

import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.framework.media.MediaQueue

/**
 * Collects the queue items that are already cached. Items that are missing from the cache are
 * fetched by the queue shortly afterwards.
 *
 * @return An array list of the cached queue items.
 */
fun loadQueueItems(mediaQueue: MediaQueue): ArrayList<MediaQueueItem> {
    val result = ArrayList<MediaQueueItem>()
    for (i in 0 until mediaQueue.itemCount) {
        // A miss returns null and schedules a fetch of the item.
        mediaQueue.getItemAtIndex(i)?.let { result.add(it) }
    }
    return result
}

fun MediaQueueItem.getProgramId(): Int? {
    return media?.metadata?.getInt("KEY_PROGRAM_ID")
}
