package se.ur.android_player.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * An id of 0 means a new row. product and profile are not unique together, so a product can repeat
 * for one profile.
 */
@Entity(tableName = "search_history")
data class SearchHistoryEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo("product_id") val productId: Int,
    @ColumnInfo("profile_id") val profileId: Int,
    @ColumnInfo("last_search_time") val lastSearchTime: Date,
)
