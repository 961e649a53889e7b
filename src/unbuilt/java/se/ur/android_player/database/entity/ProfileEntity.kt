package se.ur.android_player.database.entity

import androidx.room.Entity

@Entity(
    tableName = "profiles",
    primaryKeys = ["id"],
)
/**
 * The internal constructor limits creating profiles to code in this module.
 */
data class ProfileEntity internal constructor(
    val id: Int,
    val isChildWorldEnabled: Boolean,
)
