package se.ur.android_player.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

/**
 * An id of 0 means a new row. product and profile are unique together, so searching a product
 * again replaces its row for that profile.
 */
@Entity(
    tableName = "search_history",
    foreignKeys = [
        ForeignKey(
            entity = ProfileEntity::class,
            parentColumns = ["id"],
            childColumns = ["profile_id"],
            onDelete = ForeignKey.RESTRICT,
        ),
    ],
    indices = [Index(value = ["product_id", "profile_id"], unique = true), Index("profile_id")],
)
data class SearchHistoryEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo("product_id") val productId: Int,
    @ColumnInfo("profile_id") val profileId: Int,
    @ColumnInfo("last_search_time") val lastSearchTime: Date,
)
