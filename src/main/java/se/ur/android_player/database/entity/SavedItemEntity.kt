package se.ur.android_player.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

/**
 * A profile with saved items cannot be deleted (RESTRICT). profile_id is indexed, so per-profile
 * lookups avoid a full table scan; a product is saved once per profile.
 */
@Entity(
    tableName = "saved_items",
    foreignKeys = [
        ForeignKey(
            entity = ProfileEntity::class,
            parentColumns = ["id"],
            childColumns = ["profile_id"],
            onDelete = ForeignKey.RESTRICT,
        ),
    ],
    indices = [Index(value = ["product_id", "profile_id"], unique = true)],
)
data class SavedItemEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo("product_id") val productId: Int,
    @ColumnInfo(
        name = "profile_id",
        index = true,
    ) val profileId: Int,
    @ColumnInfo("first_save_time") val firstSaveTime: Date,
    @ColumnInfo("last_bookmark_time") val lastBookmarkTime: Date?,
    @ColumnInfo("last_play_time") val lastPlayTime: Date?,
    @ColumnInfo("current_position") val currentPositionMs: Long,
) {

    companion object {

        /**
         * Always uses id 0, so the insert gets a new id. The bookmark time starts null, and the position defaults to 0 ms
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
