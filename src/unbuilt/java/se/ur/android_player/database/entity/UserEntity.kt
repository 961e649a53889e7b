package se.ur.android_player.database.entity

import androidx.room.Entity

@Entity(
    tableName = "user",
    primaryKeys = ["userId"],
)
/**
 * userId is the primary key, and UserDao ignores duplicate inserts.
 */
data class UserEntity(val userId: String)
