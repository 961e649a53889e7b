package se.ur.android_player.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import java.util.Date

/**
 * Deleting a profile cascades to its saved items. profile_id is indexed, so the cascade and
 * per-profile lookups avoid a full table scan.
 */
@Entity(
    tableName = "saved_items",
    primaryKeys = ["id"],
    foreignKeys = [
        ForeignKey(
            entity = ProfileEntity::class,
            parentColumns = ["id"],
            childColumns = ["profile_id"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
)
data class SavedItemEntity(
    val id: Int,
    @ColumnInfo("product_id") val productId: Int,
    @ColumnInfo(
        name = "profile_id",
        index = true,
    ) val profileId: Int,
    @ColumnInfo("first_save_time") val firstSaveTime: Date,
    @ColumnInfo("last_bookmark_time") val lastBookmarkTime: Date?,
    @ColumnInfo("last_play_time") val lastPlayTime: Date?,
    @ColumnInfo("current_position_ms") val currentPositionMs: Long,
) {

    companion object {

        /**
         * Always uses id 0. The bookmark time starts null, and the position defaults to 0 ms
         * unless given.
         */
        fun create(
            productId: Int,
            profileId: Int,
            currentPositionMs: Long = 0,
        ): SavedItemEntity {
            // First save and last play share one timestamp.
            val now = Date()
            return SavedItemEntity(
                id = 0,
                productId = productId,
                profileId = profileId,
                firstSaveTime = now,
                lastBookmarkTime = null,
                lastPlayTime = now,
                currentPositionMs = currentPositionMs,
            )
        }
    }
}
