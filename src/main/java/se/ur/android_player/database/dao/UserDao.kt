package se.ur.android_player.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import se.ur.android_player.database.entity.UserEntity

@Dao
abstract class UserDao {

    /**
     * Inserting an existing userId throws (ABORT, as UserDao_Impl's SQL).
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract suspend fun insert(userEntity: UserEntity)

}
