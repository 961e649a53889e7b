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
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.Program
import timber.log.Timber
import java.util.Date

@Dao
abstract class SavedItemsDao {

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    abstract suspend fun insertItem(item: SavedItemEntity)

    @Update
    abstract suspend fun updateItem(item: SavedItemEntity)

    /**
     * Not a transaction, so the read and the write below are not atomic. REPLACE deletes and
     * re-inserts a row with the same key, so the existing row is copied to keep its play time and
     * position.
     */
    open suspend fun addBookmark(profileId: Int, product: Product) {
        val existingItem = getEntity(profileId, product.getProgramNumber())

        val item =
            (existingItem ?: SavedItemEntity.Companion.create(product.getProgramNumber(), profileId))
                .copy(lastBookmarkTime = Date())
        insertItem(item)
    }

    /**
     * Only rows that already have both times at zero are deleted. The update then zeroes
     * lastBookmarkTime on the remaining matching rows.
     */
    @Transaction
    open suspend fun removeBookmarks(profileId: Int, attempts: List<Int>) {
        Timber.d("Deleting items with no history")
        deleteItemsWithoutHistory(profileId, attempts)
        Timber.d("Clearing bookmarks from remaining items")
        clearBookmarks(profileId, attempts)
    }

    /**
     * Rows without a bookmark are deleted whatever their play time. Bookmarked rows survive and
     * only lose lastPlayTime.
     */
    @Transaction
    open suspend fun removeHistory(profileId: Int, attempts: List<Int>) {
        Timber.d("Deleting items not bookmarked")
        deleteItemsNotBookmarked(profileId, attempts)
        Timber.d("Clearing history from remaining items")
        clearHistory(profileId, attempts)
    }

    /**
     * Zero means "not set" for both times. Room returns the first row, so this is the most
     * recently played item; bookmark-only rows sort last.
     */
    @Query("""
        SELECT * FROM saved_items
        WHERE profileId = :profileId
        AND
        (lastBookmarkTime != 0 OR lastPlayTime != 0)
        ORDER BY lastPlayTime DESC
    """)
    abstract suspend fun getItem(profileId: Int): SavedItemEntity?

    @Query("""
        SELECT * FROM saved_items
        WHERE profileId = :profileId
        AND
        lastBookmarkTime != 0
        ORDER BY lastBookmarkTime DESC
    """)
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
     * Argument order is (profileId, id), unlike observeItemLiveData and observeProgress, which
     * take (id, profileId).
     */
    @Query("SELECT * FROM saved_items WHERE id = :id AND profileId = :profileId")
    abstract suspend fun getEntity(profileId: Int, id: Int): SavedItemEntity?

    @Query("SELECT * FROM saved_items WHERE id = :id AND profileId = :profileId")
    abstract fun observeItemLiveData(id: Int, profileId: Int): LiveData<SavedItemEntity?>

    @Query("SELECT * FROM saved_items WHERE id = :id AND profileId = :profileId")
    abstract fun observeProgress(id: Int, profileId: Int): Flow<SavedItemEntity?>

    /**
     * An empty programIds list matches no rows.
     */
    @Query(
        """
        UPDATE saved_items
        SET lastPlayTime = 0
        WHERE profileId = :profileId
        AND
        id IN (:programIds)
    """
    )
    abstract suspend fun clearHistory(
        profileId: Int,
        programIds: List<Int>
    )

    @Query(
        """
        UPDATE saved_items
        SET lastBookmarkTime = 0
        WHERE profileId = :profileId
        AND
        id IN (:programIds)
    """
    )
    abstract suspend fun clearBookmarks(profileId: Int, programIds: List<Int>)

    /**
     * Not suspend, so it blocks; Room rejects it on the main thread by default.
     */
    @Query(
        """
        SELECT * FROM saved_items
        WHERE profileId = :profileId
        AND
        (lastBookmarkTime > :timeStamp OR lastPlayTime > :timeStamp)
    """
    )
    abstract fun getItemsSince(profileId: Int, timeStamp: Long): ArrayList<SavedItemEntity>

    @Query(
        """
        SELECT * FROM saved_items
        WHERE profileId = :profileId
        AND
        id IN (:ids)
        AND
        (lastBookmarkTime > :timeStamp OR lastPlayTime > :timeStamp)
    """
    )
    abstract fun getItemsByIds(
        profileId: Int,
        ids: IntArray,
        timeStamp: Long
    ): ArrayList<SavedItemEntity>

    /**
     * Two-argument MAX is SQLite's scalar max, so each row is ranked by its newer time. Rows with
     * both times at zero are not filtered out.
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
    abstract suspend fun getLatestItem(profileId: Int): SavedItemEntity?

    @Query("""
        DELETE FROM saved_items
        WHERE lastBookmarkTime = 0 AND lastPlayTime = 0
        AND profileId = :profileId
        AND id IN (:programIds)
    """)
    abstract suspend fun deleteItemsWithoutHistory(
        profileId: Int,
        programIds: List<Int>
    )

    @Query("""
        DELETE FROM saved_items
        WHERE lastBookmarkTime = 0
        AND profileId = :profileId
        AND id IN (:programIds)
    """)
    abstract suspend fun deleteItemsNotBookmarked(
        profileId: Int,
        programIds: List<Int>
    )

    @Query("""
        SELECT count(*) FROM saved_items
        WHERE id = :id
        AND profileId = :profileId
    """)
    abstract suspend fun countItems(id: Int, profileId: Int): Int

    /**
     * The transaction keeps the lookup and the insert or update atomic. Only the update path sets
     * lastPlayTime here.
     */
    @Transaction
    open suspend fun saveProgramProgress(
        profileId: Int,
        program: Program,
        position: Long
    ) {

        val item = getEntity(profileId, program.programId)

        if (item == null) {
            insertItem(
                SavedItemEntity.Companion.create(
                    program.programId, profileId,
                    currentPositionMs = position
                )
            )
            return
        }

        updateItem(
            item.copy(lastPlayTime = Date(), currentPositionMs = position)
        )
    }

}
