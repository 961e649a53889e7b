package se.ur.android_player.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import se.ur.android_player.database.entity.SearchHistoryEntity

@Dao
abstract class SearchHistoryDao {

    @Query(
        """
        SELECT * FROM historyQueries
        WHERE profileId = :profileId
        ORDER BY epochMillis DESC
        """
    )
    abstract fun observeSearchHistory(profileId: Int): Flow<List<SearchHistoryEntity>>

    @Insert
    abstract suspend fun insertSearchEntry(entity: SearchHistoryEntity)

    /**
     * A LIMIT of -1 means no limit, so every row after the first maxEntries is deleted. Rows are
     * ordered unpinned first, then newest first. Example: 12 rows with maxEntries 10 deletes the
     * last 2; maxEntries 0 deletes all of the profile's rows.
     */
    @Query("""
            DELETE FROM historyQueries
            WHERE profileId = :profileId AND id IN
            (
                SELECT id FROM historyQueries WHERE profileId = :profileId
                ORDER BY CASE WHEN pinned THEN 1 ELSE 0 END, epochMillis DESC
                LIMIT -1 OFFSET :maxEntries
            )
        """)
    abstract suspend fun trimSearchHistory(profileId: Int, maxEntries: Int)

    @Transaction
    open suspend fun saveToSearchHistory(
        entity: SearchHistoryEntity,
        maxEntries: Int
    ) {

        // Insert first so the new entry counts toward maxEntries when trimming.
        insertSearchEntry(entity)
        trimSearchHistory(entity.profileId, maxEntries)
    }

    @Query("""
        DELETE FROM historyQueries
        WHERE id = :id
        AND profileId = :profileId
    """)
    abstract suspend fun deleteEntry(id: Int, profileId: Int)
}
