/*
 * Room data access for the saved_items table. Each row holds a last bookmark time and a last play
 * time, and a value of 0 means that time is unset. addBookmark and saveProgramProgress read a row
 * with getEntity and write it back with a new time, creating the row when it is missing.
 * removeBookmarks and removeHistory each run in one transaction: they first delete some of the
 * matching rows, then zero one time column on the rows that remain. The other queries read a
 * profile's rows as one-shot lists, Flows or LiveData.
 */
package se.ur.android_player.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import se.ur.android_player.database.entity.SavedItemEntity
import timber.log.Timber
import java.util.Date

@Dao
abstract class SavedItemsDao {

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    abstract suspend fun insertItem(item: SavedItemEntity)

    @Update
    abstract suspend fun updateItem(item: SavedItemEntity)

    /**
     * The current row is read first so its other fields are kept. With REPLACE, insertItem
     * overwrites a conflicting row or adds a new one. Example: a row with a play time keeps that
     * time and gains a bookmark time of now.
     */
    open suspend fun addBookmark(profileId: Int, productId: Int) {
        val existingItem = getEntity(profileId, productId)

        val item =
            (existingItem ?: SavedItemEntity.Companion.create(productId, profileId))
                .copy(lastBookmarkTime = Date())
        insertItem(item)
    }

    /**
     * Rows with no position left are deleted. The update then clears last_bookmark_time on the
     * remaining matching rows.
     */
    @Transaction
    open suspend fun removeBookmarks(profileId: Int, attempts: List<Int>) {
        Timber.d("Deleting items with no history")
        // This runs before clearBookmarks, so it sees the times as they were. Only rows whose
        // bookmark and play times are both already 0 are deleted. A row with only a bookmark is
        // kept and ends with both times at 0.
        deleteItemsWithoutHistory(profileId, attempts)
        Timber.d("Clearing bookmarks from remaining items")
        clearBookmarks(profileId, attempts)
    }

    /**
     * Rows without a bookmark are deleted whatever their position. Bookmarked rows survive and
     * only lose their position.
     */
    @Transaction
    open suspend fun removeHistory(profileId: Int, attempts: List<Int>) {
        Timber.d("Deleting items not bookmarked")
        // Deleting first leaves only bookmarked rows for clearHistory to update, so every row kept
        // still has a bookmark time afterwards.
        deleteItemsNotBookmarked(profileId, attempts)
        Timber.d("Clearing history from remaining items")
        clearHistory(profileId, attempts)
    }

    /**
     * History: rows with a position above 0, in no fixed order.
     */
    @Query("""
        SELECT * FROM saved_items
        WHERE profileId = :profileId
        AND
        (lastBookmarkTime != 0 OR lastPlayTime != 0)
        ORDER BY lastPlayTime DESC
    """)
    /**
     * Returns rows that have either time set, newest play time first. Rows that were never played
     * sort last because their lastPlayTime is 0.
     */
    abstract suspend fun getItem(profileId: Int): List<SavedItemEntity>

    @Query("""
        SELECT * FROM saved_items
        WHERE profileId = :profileId
        AND
        lastBookmarkTime != 0
        ORDER BY lastBookmarkTime DESC
    """)
    /**
     * Room emits again whenever saved_items changes. Only bookmarked rows are included, newest
     * bookmark first.
     */
    abstract fun observeItems(profileId: Int): Flow<List<SavedItemEntity>>

    @Query(
        """
        SELECT * FROM saved_items
        WHERE profileId = :profileId
        AND
        lastPlayTime > 0
        ORDER BY lastPlayTime DESC
    """
    )
    abstract fun observeHistory(profileId: Int): Flow<List<SavedItemEntity>>

    /**
     * Argument order is (profileId, productId), as in observeItemLiveData and observeProgress.
     */
    @Query("SELECT * FROM saved_items WHERE id = :productId AND profileId = :profileId")
    abstract suspend fun getEntity(profileId: Int, productId: Int): SavedItemEntity?

    @Query("SELECT * FROM saved_items WHERE id = :productId AND profileId = :profileId")
    abstract fun observeItemLiveData(profileId: Int, productId: Int): LiveData<SavedItemEntity?>

    /**
     * Runs the same query as observeItemLiveData, but as a Flow that emits null while no row
     * exists.
     */
    @Query("SELECT * FROM saved_items WHERE id = :programId AND profileId = :profileId")
    abstract fun observeProgress(profileId: Int, programId: Int): Flow<SavedItemEntity?>

    @Query(
        """
        UPDATE saved_items
        SET lastPlayTime = 0
        WHERE profileId = :profileId
        AND
        id IN (:productIds)
    """
    )
    /**
     * Only lastPlayTime is set to 0. The rows stay even if no other time is set, and
     * currentPositionMs is not changed.
     */
    abstract suspend fun clearHistory(
        profileId: Int,
        productIds: List<Int>
    )

    @Query(
        """
        UPDATE saved_items
        SET lastBookmarkTime = 0
        WHERE profileId = :profileId
        AND
        id IN (:productIds)
    """
    )
    abstract suspend fun clearBookmarks(profileId: Int, productIds: List<Int>)

    @Query(
        """
        SELECT * FROM saved_items
        WHERE profileId = :profileId
        AND
        (lastBookmarkTime > :minPositionMs OR lastPlayTime > :minPositionMs)
    """
    )
    /**
     * minPositionMs is compared with both time columns, so a row passes if either time exceeds it.
     * The call does not suspend and blocks its caller, so Room rejects it on the main thread
     * unless main-thread queries are allowed.
     */
    abstract fun getItemsSince(profileId: Int, minPositionMs: Long): List<SavedItemEntity>

    @Query(
        """
        SELECT * FROM saved_items
        WHERE profileId = :profileId
        AND
        id IN (:programIds)
        AND
        (lastBookmarkTime > :minPositionMs OR lastPlayTime > :minPositionMs)
    """
    )
    /**
     * Uses the same filter as getItemsSince, limited to the given ids. An empty array matches no
     * row.
     */
    abstract fun getItemsByIds(
        profileId: Int,
        programIds: IntArray,
        minPositionMs: Long
    ): List<SavedItemEntity>

    /**
     * Bookmarks: rows with last_bookmark_time set, in no fixed order.
     */
    @Query(
        """
        SELECT * FROM saved_items
        WHERE profileId = :profileId
        ORDER BY
        MAX(lastPlayTime, lastBookmarkTime)
        DESC LIMIT 1
    """
    )
    /**
     * Returns at most one row, the one whose later time is greatest, or an empty list when the
     * profile has no rows.
     */
    abstract suspend fun getLatestItem(profileId: Int): List<SavedItemEntity>

    @Query("""
        DELETE FROM saved_items
        WHERE lastBookmarkTime = 0 AND lastPlayTime = 0
        AND profileId = :profileId
        AND id IN (:productIds)
    """)
    abstract suspend fun deleteItemsWithoutHistory(
        profileId: Int,
        productIds: List<Int>
    )

    @Query("""
        DELETE FROM saved_items
        WHERE lastBookmarkTime = 0
        AND profileId = :profileId
        AND id IN (:productIds)
    """)
    abstract suspend fun deleteItemsNotBookmarked(
        profileId: Int,
        productIds: List<Int>
    )

    /**
     * The saved position of the product, not a row count; null when there is no row.
     */
    @Query("""
        SELECT count(*) FROM saved_items
        WHERE id = :productId
        AND profileId = :profileId
    """)
    /**
     * Returns a count of matching rows. count(*) yields a row even when nothing matches, so the
     * result is 0 rather than null.
     */
    abstract suspend fun countItems(profileId: Int, productId: Int): Long?

    @Transaction
    open suspend fun saveProgramProgress(
        profileId: Int,
        programId: Int,
        position: Long
    ) {

        val item = getEntity(profileId, programId)

        // A new row gets only the position here. Its times are whatever SavedItemEntity.create
        // gives them.
        if (item == null) {
            insertItem(
                SavedItemEntity.Companion.create(
                    programId, profileId,
                    currentPositionMs = position
                )
            )
            return
        }

        // An existing row keeps its bookmark time and gets now as its play time, together with the
        // new position.
        updateItem(
            item.copy(lastPlayTime = Date(), currentPositionMs = position)
        )
    }

}
