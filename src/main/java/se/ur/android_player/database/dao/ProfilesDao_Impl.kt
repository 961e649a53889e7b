/*
 * Implements ProfilesDao over the Room database object. insertAll binds each profile to a cached
 * INSERT OR ABORT statement inside one transaction, so the batch succeeds or fails as a whole.
 * getAll runs a pooled SELECT and builds ProfileEntity objects from the cursor, reading them
 * column by column. Both suspend through CoroutinesRoom.execute; only the insert is flagged as
 * transactional, and only the query carries a CancellationSignal.
 */
package se.ur.android_player.database.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import se.ur.android_player.database.AppDatabase_Impl
import se.ur.android_player.database.entity.ProfileEntity
import java.util.concurrent.Callable

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "REDUNDANT_PROJECTION"])
public class ProfilesDao_Impl(
  __db: AppDatabase_Impl,
) : ProfilesDao() {
  private val __db: AppDatabase_Impl

  private val __insertionAdapterOfProfileEntity: EntityInsertionAdapter<ProfileEntity>
  init {
    this.__db = __db
    this.__insertionAdapterOfProfileEntity = object : EntityInsertionAdapter<ProfileEntity>(__db) {
      // Column order must match the bind indexes below: 1 is id and 2 is is_child_world_enabled.
      override fun createQuery(): String = "INSERT OR ABORT INTO `profiles` (`id`,`is_child_world_enabled`) VALUES (?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: ProfileEntity) {
        statement.bindLong(1, entity.id.toLong())
        // SQLite has no boolean type, so the flag is stored as 1 or 0. getAll reads any non-zero
        // value back as true.
        val _tmp: Int = if (entity.isChildWorldEnabled) 1 else 0
        statement.bindLong(2, _tmp.toLong())
      }
    }
  }

  public override suspend fun insertAll(profiles: ArrayList<ProfileEntity>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // If any profile in the list breaks a constraint, the exception skips
      // setTransactionSuccessful. endTransaction then rolls back the profiles already inserted in
      // this call.
      __db.beginTransaction()
      try {
        __insertionAdapterOfProfileEntity.insert(profiles)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun getAll(): List<ProfileEntity> {
    val _sql: String = "SELECT * FROM profiles"
    // The query takes no arguments, so the pooled statement is acquired with zero bind slots.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<ProfileEntity>> {
      public override fun call(): List<ProfileEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column indexes are looked up by name once, before the loop. A missing column throws
          // rather than reading a wrong index.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfIsChildWorldEnabled: Int = getColumnIndexOrThrow(_cursor, "is_child_world_enabled")
          // Capacity is the row count. An empty table yields an empty list, not null.
          val _result: MutableList<ProfileEntity> = ArrayList<ProfileEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ProfileEntity
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpIsChildWorldEnabled: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsChildWorldEnabled)
            _tmpIsChildWorldEnabled = _tmp != 0
            // Example: a row with id 7 and flag 0 becomes ProfileEntity(7, false).
            _item = ProfileEntity(_tmpId,_tmpIsChildWorldEnabled)
            _result.add(_item)
          }
          return _result
        } finally {
          // Cleanup runs even on error, so neither the cursor nor the pooled statement leaks.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }
}
