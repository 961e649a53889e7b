/*
 * Room table of profiles keyed by id, with a child-world flag; the constructor is internal to the
 * module.
 */
package se.ur.android_player.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "profiles",
    primaryKeys = ["id"],
)
data class ProfileEntity internal constructor(
    val id: Int,
    @ColumnInfo("is_child_world_enabled") val isChildWorldEnabled: Boolean,
)
