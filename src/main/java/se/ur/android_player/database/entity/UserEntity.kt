/*
 * Room table user_data, holding one row per user uid string, which is the primary key.
 */
package se.ur.android_player.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "user_data",
    primaryKeys = ["user_uid"],
)
data class UserEntity(@ColumnInfo("user_uid") val userId: String)
