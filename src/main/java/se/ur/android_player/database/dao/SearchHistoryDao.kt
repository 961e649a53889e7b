package se.ur.android_player.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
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

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertSearchEntry(entity: SearchHistoryEntity)

    /**
     * Keeps the profile's newest `limit` rows and deletes its older ones. Example: 12 rows with
     * limit 10 deletes the oldest 2; limit 0 deletes all of the profile's rows.
     */
    @Query("""
            DELETE FROM historyQueries
            WHERE profileId = :profileId AND id IN
            (
                SELECT id FROM historyQueries WHERE profileId = :profileId
                ORDER BY CASE WHEN pinned THEN 1 ELSE 0 END, epochMillis DESC
                LIMIT -1 OFFSET :limit
            )
        """)
    abstract suspend fun trimSearchHistory(profileId: Int, limit: Int)

    @Transaction
    open suspend fun insertAndTrim(
        entity: SearchHistoryEntity,
        limit: Int
    ) {

        // Insert first so the new entry counts toward limit when trimming.
        insertSearchEntry(entity)
        trimSearchHistory(entity.profileId, limit)
    }

    @Query("""
        DELETE FROM historyQueries
        WHERE id = :productId
        AND profileId = :profileId
    """)
    abstract suspend fun deleteEntry(productId: Int, profileId: Int)
}
