/*
 * Room DAO for the profiles table that reads every row and inserts a batch in one call.
 */
package se.ur.android_player.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import se.ur.android_player.database.entity.ProfileEntity

@Dao
abstract class ProfilesDao {
  @Query("SELECT * FROM profiles")
  abstract suspend fun getAll(): List<ProfileEntity>

  /**
   * With ABORT, one conflicting profile fails the whole batch insert.
   */
  @Insert(onConflict = OnConflictStrategy.ABORT)
  abstract suspend fun insertAll(profiles: ArrayList<ProfileEntity>)
}
