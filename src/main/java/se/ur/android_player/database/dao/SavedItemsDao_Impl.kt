/*
 * Implements saved-items storage on the saved_items table of a Room database, turning each
 * abstract method of SavedItemsDao into SQL run as a suspend call, a blocking call, a Flow or a
 * LiveData. Single-entity writes go through an insert adapter and an update adapter built once in
 * init. List-based writes build their SQL on every call, with one placeholder per list element.
 * Every write runs between beginTransaction and endTransaction, or inside withTransaction for the
 * methods that delegate to the superclass. Reads bind product and profile ids to a pooled
 * RoomSQLiteQuery and map each cursor row to a SavedItemEntity, turning the three date columns
 * from strings into Date through DateStringTypeConverter.
 */
package se.ur.android_player.database.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.InvalidationTracker
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.lifecycle.LiveData
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import java.util.Date
import java.util.concurrent.Callable
import se.ur.android_player.database.AppDatabase_Impl
import se.ur.android_player.database.converter.DateStringTypeConverter
import se.ur.android_player.database.entity.SavedItemEntity

/**
 * Takes the generated database and passes it to every adapter and statement object made in init,
 * so all SQL in this class compiles and runs against that one instance.
 */
@Suppress("UNCHECKED_CAST")
class SavedItemsDao_Impl(
  __db: AppDatabase_Impl,
) : SavedItemsDao() {
  /**
   * Shared by every method for compiling statements, running queries and opening transactions;
   * init assigns it before building the adapters.
   */
  val __db: AppDatabase_Impl

  /**
   * Built once and reused by insertItem; it holds the INSERT OR REPLACE statement and the rule for
   * binding an entity's fields to its seven placeholders.
   */
  val __insertionAdapterOfSavedItemEntity: EntityInsertionAdapter<SavedItemEntity>

  /**
   * Built once and reused by updateItem; it matches rows by id, so an entity whose id matches no
   * row changes nothing.
   */
  val __updateAdapterOfSavedItemEntity: EntityDeletionOrUpdateAdapter<SavedItemEntity>

  val __dateConverter: DateStringTypeConverter = DateStringTypeConverter()

  init {
    this.__db = __db
    this.__insertionAdapterOfSavedItemEntity = object : EntityInsertionAdapter<SavedItemEntity>(__db) {
      protected override fun createQuery(): String {
        // INSERT OR REPLACE makes a row that conflicts on a unique key replace the old row instead
        // of failing. nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid. For
        // example, id 0 inserts a fresh row, while id 5 overwrites row 5 if it exists.
        return "INSERT OR REPLACE INTO `saved_items` (`id`,`product_id`,`profile_id`,`first_save_time`,`last_bookmark_time`,`last_play_time`,`current_position`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
      }

      // Binding indexes 1 to 7 must follow the column order in createQuery; moving a column in the
      // SQL without moving its bind call would write values into the wrong columns.
      protected override fun bind(statement: SupportSQLiteStatement, entity: SavedItemEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.productId.toLong())
        statement.bindLong(3, entity.profileId.toLong())
        // Each date becomes a string through the converter, and a null result is bound as SQL
        // NULL, so an unset date is stored as NULL and is not passed to bindString.
        val _tmp: String? = DateStringTypeConverter.fromDate(entity.firstSaveTime)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp)
        }
        val _tmp_1: String? = DateStringTypeConverter.fromDate(entity.lastBookmarkTime)
        if (_tmp_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp_1)
        }
        val _tmp_2: String? = DateStringTypeConverter.fromDate(entity.lastPlayTime)
        if (_tmp_2 == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmp_2)
        }
        // The position is stored as a long number of milliseconds in current_position, the column
        // the history queries filter on.
        statement.bindLong(7, entity.currentPositionMs)
      }
    }
    this.__updateAdapterOfSavedItemEntity = object : EntityDeletionOrUpdateAdapter<SavedItemEntity>(__db) {
      protected override fun createQuery(): String {
        // UPDATE OR ABORT makes a constraint violation undo this statement and throw, instead of
        // replacing or skipping rows.
        return "UPDATE OR ABORT `saved_items` SET `id` = ?,`product_id` = ?,`profile_id` = ?,`first_save_time` = ?,`last_bookmark_time` = ?,`last_play_time` = ?,`current_position` = ? WHERE `id` = ?"
      }

      // Placeholders 1 to 7 fill the SET list in the same order as the insert adapter, and
      // placeholder 8 is the WHERE key.
      protected override fun bind(statement: SupportSQLiteStatement, entity: SavedItemEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.productId.toLong())
        statement.bindLong(3, entity.profileId.toLong())
        val _tmp: String? = DateStringTypeConverter.fromDate(entity.firstSaveTime)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp)
        }
        val _tmp_1: String? = DateStringTypeConverter.fromDate(entity.lastBookmarkTime)
        if (_tmp_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp_1)
        }
        val _tmp_2: String? = DateStringTypeConverter.fromDate(entity.lastPlayTime)
        if (_tmp_2 == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmp_2)
        }
        statement.bindLong(7, entity.currentPositionMs)
        // The WHERE id gets the same value as the SET id, so the row keeps its key and only the
        // other six columns change.
        statement.bindLong(8, entity.id.toLong())
      }
    }
    object : SharedSQLiteStatement(__db) {
      protected override fun createQuery(): String {
        val _query: String = "DELETE FROM saved_items WHERE product_id = ? AND profile_id = ?"
        return _query
      }
    }
    object : SharedSQLiteStatement(__db) {
      protected override fun createQuery(): String {
        val _query: String = "UPDATE saved_items SET current_position = 0 WHERE profile_id = ?"
        return _query
      }
    }
  }

  /**
   * Room's execute with true runs the callable on its transaction executor, off the calling
   * coroutine's thread, and suspends until the insert ends or throws.
   */
  public override suspend fun insertItem(item: SavedItemEntity): Unit {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // endTransaction commits only when setTransactionSuccessful has run. If insert throws,
        // that call is skipped and the write is rolled back.
        __db.beginTransaction()
        try {
          __insertionAdapterOfSavedItemEntity.insert(item)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Writes every column of the row whose id equals item.id. Nothing is inserted when no such row
   * exists.
   */
  public override suspend fun updateItem(item: SavedItemEntity): Unit {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          // handle binds the entity through the update adapter and runs it; the count of changed
          // rows it yields is not used here.
          __updateAdapterOfSavedItemEntity.handle(item)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Runs the base-class body inside withTransaction, so all reads and writes it makes commit
   * together, or roll back together if it throws.
   */
  public override suspend fun addBookmark(profileId: Int, productId: Int): Unit = __db.withTransaction {
    super.addBookmark(profileId, productId)
  }

  /**
   * Runs the base-class removal inside one suspending transaction, so a failure partway leaves the
   * table as it was before the call.
   */
  public override suspend fun removeBookmarks(profileId: Int, programs: List<Int>): Unit = __db.withTransaction {
    super.removeBookmarks(profileId, programs)
  }

  /**
   * Same pattern as removeBookmarks: the inherited body runs atomically inside withTransaction.
   */
  public override suspend fun removeHistory(profileId: Int, programs: List<Int>): Unit = __db.withTransaction {
    super.removeHistory(profileId, programs)
  }

  /**
   * Deletes this profile's rows for the listed products that have no bookmark time. For productIds
   * [4, 9] and profileId 2, the SQL becomes product_id IN (?,?) AND last_bookmark_time IS NULL AND
   * profile_id = ?, with 4, 9 and 2 bound in that order.
   */
  public override suspend fun deleteItemsNotBookmarked(profileId: Int, productIds: List<Int>): Unit {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM saved_items WHERE product_id IN (")
        val _inputSize: Int = productIds.size
        // Writes one ? per list element, separated by commas, so the SQL text depends on the list
        // length.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(") AND last_bookmark_time IS NULL AND profile_id = ")
        _stringBuilder.append("?")
        val _sql: String = _stringBuilder.toString()
        // The statement is compiled on each call because its SQL changes with the list size, so it
        // cannot be built once like the adapters.
        val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
        var _argIndex: Int = 1
        for (_item: Int in productIds) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        // The profile placeholder follows all product placeholders. With three products it sits at
        // index 4.
        _argIndex = 1 + _inputSize
        _stmt.bindLong(_argIndex, profileId.toLong())
        // The transaction opens only after every value is bound, and it wraps just the single
        // delete, which commits or rolls back as a whole.
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Deletes this profile's rows for the listed products whose current_position is 0. Bookmark
   * state does not matter, so a bookmarked row at position 0 is also removed.
   */
  public override suspend fun deleteItemsWithoutHistory(profileId: Int, productIds: List<Int>): Unit {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM saved_items WHERE product_id IN (")
        val _inputSize: Int = productIds.size
        appendPlaceholders(_stringBuilder, _inputSize)
        // The position filter comes before the profile filter, so the only binding after the
        // product ids is the profile id.
        _stringBuilder.append(") AND current_position = 0 AND profile_id = ")
        _stringBuilder.append("?")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
        var _argIndex: Int = 1
        for (_item: Int in productIds) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        _argIndex = 1 + _inputSize
        _stmt.bindLong(_argIndex, profileId.toLong())
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Resets the playback position of the listed products to 0 but keeps the rows. They then drop
   * out of the current_position > 0 reads and now match deleteItemsWithoutHistory.
   */
  public override suspend fun clearHistory(profileId: Int, productIds: List<Int>): Unit {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("UPDATE saved_items SET current_position = 0 WHERE product_id IN (")
        val _inputSize: Int = productIds.size
        appendPlaceholders(_stringBuilder, _inputSize)
        // As in the delete methods, the profile id is bound at index size + 1, after every product
        // id.
        _stringBuilder.append(") AND profile_id = ")
        _stringBuilder.append("?")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
        var _argIndex: Int = 1
        for (_item: Int in productIds) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        _argIndex = 1 + _inputSize
        _stmt.bindLong(_argIndex, profileId.toLong())
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Clears the bookmark time of the listed products but keeps the rows, so positions survive. The
   * rows then drop out of the bookmark reads and match deleteItemsNotBookmarked.
   */
  public override suspend fun clearBookmarks(profileId: Int, productIds: List<Int>): Unit {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stringBuilder: StringBuilder = StringBuilder()
        // Setting last_bookmark_time to NULL is the exact state that the IS NULL and IS NOT NULL
        // filters elsewhere in this class test for.
        _stringBuilder.append("UPDATE saved_items SET last_bookmark_time = NULL WHERE product_id IN (")
        val _inputSize: Int = productIds.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(") AND profile_id = ")
        _stringBuilder.append("?")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
        var _argIndex: Int = 1
        for (_item: Int in productIds) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        _argIndex = 1 + _inputSize
        _stmt.bindLong(_argIndex, profileId.toLong())
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Wraps the inherited progress logic in withTransaction, so any reads and writes it makes on the
   * table are applied as one unit.
   */
  public override suspend fun saveProgramProgress(
    profileId: Int,
    programId: Int,
    newPositionMs: Long,
  ): Unit = __db.withTransaction {
    super.saveProgramProgress(profileId, programId, newPositionMs)
  }

  /**
   * Returns the current_position of the first row matching product and profile. It returns null
   * when no row matches or when that column is NULL.
   */
  public override suspend fun countItems(profileId: Int, productId: Int): Long? {
    val _sql: String = "SELECT current_position FROM saved_items WHERE product_id = ? AND profile_id = ?"
    // Takes a pooled query sized for two bindings. The finally block releases it, so every exit
    // path hands it back to the pool.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // Product id goes to index 1 and profile id to index 2, following the order of the
    // placeholders in the SQL.
    _statement.bindLong(_argIndex, productId.toLong())
    _argIndex = 2
    _statement.bindLong(_argIndex, profileId.toLong())
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // Passing false runs this read without opening a transaction, on Room's query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Long?> {
      public override fun call(): Long? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Long?
          if (_cursor.moveToFirst()) {
            val _tmp: Long?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getLong(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the full row for one product and profile, or null when there is none.
   */
  public override suspend fun getEntity(profileId: Int, productId: Int): SavedItemEntity? {
    val _sql: String = "SELECT * FROM saved_items WHERE product_id = ? AND profile_id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, productId.toLong())
    _argIndex = 2
    _statement.bindLong(_argIndex, profileId.toLong())
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<SavedItemEntity?> {
      public override fun call(): SavedItemEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are found by name, so the order of SELECT * does not matter. A missing column
          // throws at once.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfProductId: Int = getColumnIndexOrThrow(_cursor, "product_id")
          val _cursorIndexOfProfileId: Int = getColumnIndexOrThrow(_cursor, "profile_id")
          val _cursorIndexOfFirstSaveTime: Int = getColumnIndexOrThrow(_cursor, "first_save_time")
          val _cursorIndexOfLastBookmarkTime: Int = getColumnIndexOrThrow(_cursor, "last_bookmark_time")
          val _cursorIndexOfLastPlayTime: Int = getColumnIndexOrThrow(_cursor, "last_play_time")
          val _cursorIndexOfCurrentPositionMs: Int = getColumnIndexOrThrow(_cursor, "current_position")
          val _result: SavedItemEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpProductId: Int
            _tmpProductId = _cursor.getInt(_cursorIndexOfProductId)
            val _tmpProfileId: Int
            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId)
            val _tmpFirstSaveTime: Date?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfFirstSaveTime)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFirstSaveTime)
            }
            // first_save_time is required. If the stored value is NULL, or the converter returns
            // null for it, the exception on the next line fails the whole read.
            _tmpFirstSaveTime = DateStringTypeConverter.toDate(_tmp)
            if (_tmpFirstSaveTime == null) {
              throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
            }
            val _tmpLastBookmarkTime: Date?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfLastBookmarkTime)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLastBookmarkTime)
            }
            // Bookmark and play times may be absent, so a NULL column simply becomes a null Date
            // here.
            _tmpLastBookmarkTime = DateStringTypeConverter.toDate(_tmp_1)
            val _tmpLastPlayTime: Date?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfLastPlayTime)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLastPlayTime)
            }
            _tmpLastPlayTime = DateStringTypeConverter.toDate(_tmp_2)
            val _tmpCurrentPositionMs: Long
            _tmpCurrentPositionMs = _cursor.getLong(_cursorIndexOfCurrentPositionMs)
            // Arguments are positional and must follow the SavedItemEntity constructor order: id,
            // product, profile, three dates, position.
            _result = SavedItemEntity(_tmpId, _tmpProductId, _tmpProfileId, _tmpFirstSaveTime,
                _tmpLastBookmarkTime, _tmpLastPlayTime, _tmpCurrentPositionMs)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns every row of the profile with a position above 0, in no defined order. The list is
   * empty when there are none.
   */
  public override suspend fun getItem(profileId: Int): List<SavedItemEntity> {
    val _sql: String = "SELECT * FROM saved_items WHERE current_position > 0 AND profile_id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    val _argIndex: Int = 1
    _statement.bindLong(_argIndex, profileId.toLong())
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<SavedItemEntity>> {
      public override fun call(): List<SavedItemEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfProductId: Int = getColumnIndexOrThrow(_cursor, "product_id")
          val _cursorIndexOfProfileId: Int = getColumnIndexOrThrow(_cursor, "profile_id")
          val _cursorIndexOfFirstSaveTime: Int = getColumnIndexOrThrow(_cursor, "first_save_time")
          val _cursorIndexOfLastBookmarkTime: Int = getColumnIndexOrThrow(_cursor, "last_bookmark_time")
          val _cursorIndexOfLastPlayTime: Int = getColumnIndexOrThrow(_cursor, "last_play_time")
          val _cursorIndexOfCurrentPositionMs: Int = getColumnIndexOrThrow(_cursor, "current_position")
          // Capacity is preset to the cursor's row count, so adding rows never resizes the list.
          val _result: MutableList<SavedItemEntity> = ArrayList<SavedItemEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SavedItemEntity
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpProductId: Int
            _tmpProductId = _cursor.getInt(_cursorIndexOfProductId)
            val _tmpProfileId: Int
            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId)
            val _tmpFirstSaveTime: Date?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfFirstSaveTime)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFirstSaveTime)
            }
            _tmpFirstSaveTime = DateStringTypeConverter.toDate(_tmp)
            // One row with an unreadable first_save_time throws for the whole call, and no partial
            // list is returned.
            if (_tmpFirstSaveTime == null) {
              throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
            }
            val _tmpLastBookmarkTime: Date?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfLastBookmarkTime)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLastBookmarkTime)
            }
            _tmpLastBookmarkTime = DateStringTypeConverter.toDate(_tmp_1)
            val _tmpLastPlayTime: Date?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfLastPlayTime)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLastPlayTime)
            }
            _tmpLastPlayTime = DateStringTypeConverter.toDate(_tmp_2)
            val _tmpCurrentPositionMs: Long
            _tmpCurrentPositionMs = _cursor.getLong(_cursorIndexOfCurrentPositionMs)
            _item = SavedItemEntity(_tmpId, _tmpProductId, _tmpProfileId, _tmpFirstSaveTime,
                _tmpLastBookmarkTime, _tmpLastPlayTime, _tmpCurrentPositionMs)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns every bookmarked row of the profile. The query has no ORDER BY, so the list order is
   * not defined.
   */
  public override suspend fun getLatestItem(profileId: Int): List<SavedItemEntity> {
    val _sql: String = "SELECT * FROM saved_items WHERE last_bookmark_time IS NOT NULL AND profile_id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    val _argIndex: Int = 1
    _statement.bindLong(_argIndex, profileId.toLong())
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<SavedItemEntity>> {
      public override fun call(): List<SavedItemEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfProductId: Int = getColumnIndexOrThrow(_cursor, "product_id")
          val _cursorIndexOfProfileId: Int = getColumnIndexOrThrow(_cursor, "profile_id")
          val _cursorIndexOfFirstSaveTime: Int = getColumnIndexOrThrow(_cursor, "first_save_time")
          val _cursorIndexOfLastBookmarkTime: Int = getColumnIndexOrThrow(_cursor, "last_bookmark_time")
          val _cursorIndexOfLastPlayTime: Int = getColumnIndexOrThrow(_cursor, "last_play_time")
          val _cursorIndexOfCurrentPositionMs: Int = getColumnIndexOrThrow(_cursor, "current_position")
          val _result: MutableList<SavedItemEntity> = ArrayList<SavedItemEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SavedItemEntity
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpProductId: Int
            _tmpProductId = _cursor.getInt(_cursorIndexOfProductId)
            val _tmpProfileId: Int
            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId)
            val _tmpFirstSaveTime: Date?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfFirstSaveTime)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFirstSaveTime)
            }
            _tmpFirstSaveTime = DateStringTypeConverter.toDate(_tmp)
            if (_tmpFirstSaveTime == null) {
              throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
            }
            val _tmpLastBookmarkTime: Date?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfLastBookmarkTime)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLastBookmarkTime)
            }
            _tmpLastBookmarkTime = DateStringTypeConverter.toDate(_tmp_1)
            val _tmpLastPlayTime: Date?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfLastPlayTime)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLastPlayTime)
            }
            _tmpLastPlayTime = DateStringTypeConverter.toDate(_tmp_2)
            val _tmpCurrentPositionMs: Long
            _tmpCurrentPositionMs = _cursor.getLong(_cursorIndexOfCurrentPositionMs)
            _item = SavedItemEntity(_tmpId, _tmpProductId, _tmpProfileId, _tmpFirstSaveTime,
                _tmpLastBookmarkTime, _tmpLastPlayTime, _tmpCurrentPositionMs)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * A blocking read. It returns the profile's rows with position at least minPositionMs, most
   * recently played first. For example, minPositionMs 0 also returns rows at position 0, which
   * getItem leaves out.
   */
  public override fun getItemsSince(profileId: Int, minPositionMs: Long): List<SavedItemEntity> {
    // In SQLite, NULL sorts as the smallest value, so rows with no last_play_time come last under
    // DESC.
    val _sql: String = "SELECT * FROM saved_items WHERE profile_id = ? AND current_position >= ? ORDER BY last_play_time DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, profileId.toLong())
    _argIndex = 2
    _statement.bindLong(_argIndex, minPositionMs)
    // Room throws here if this blocking call is made inside a suspending transaction, which runs
    // on another thread.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfProductId: Int = getColumnIndexOrThrow(_cursor, "product_id")
      val _cursorIndexOfProfileId: Int = getColumnIndexOrThrow(_cursor, "profile_id")
      val _cursorIndexOfFirstSaveTime: Int = getColumnIndexOrThrow(_cursor, "first_save_time")
      val _cursorIndexOfLastBookmarkTime: Int = getColumnIndexOrThrow(_cursor, "last_bookmark_time")
      val _cursorIndexOfLastPlayTime: Int = getColumnIndexOrThrow(_cursor, "last_play_time")
      val _cursorIndexOfCurrentPositionMs: Int = getColumnIndexOrThrow(_cursor, "current_position")
      val _result: MutableList<SavedItemEntity> = ArrayList<SavedItemEntity>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: SavedItemEntity
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmpProductId: Int
        _tmpProductId = _cursor.getInt(_cursorIndexOfProductId)
        val _tmpProfileId: Int
        _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId)
        val _tmpFirstSaveTime: Date?
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfFirstSaveTime)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFirstSaveTime)
        }
        _tmpFirstSaveTime = DateStringTypeConverter.toDate(_tmp)
        if (_tmpFirstSaveTime == null) {
          throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
        }
        val _tmpLastBookmarkTime: Date?
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfLastBookmarkTime)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLastBookmarkTime)
        }
        _tmpLastBookmarkTime = DateStringTypeConverter.toDate(_tmp_1)
        val _tmpLastPlayTime: Date?
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfLastPlayTime)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLastPlayTime)
        }
        _tmpLastPlayTime = DateStringTypeConverter.toDate(_tmp_2)
        val _tmpCurrentPositionMs: Long
        _tmpCurrentPositionMs = _cursor.getLong(_cursorIndexOfCurrentPositionMs)
        _item = SavedItemEntity(_tmpId, _tmpProductId, _tmpProfileId, _tmpFirstSaveTime,
            _tmpLastBookmarkTime, _tmpLastPlayTime, _tmpCurrentPositionMs)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Emits the row for this product and profile, or null while none exists. Room re-runs the query
   * and emits again each time the saved_items table is invalidated by a write.
   */
  public override fun observeProgress(profileId: Int, programId: Int): Flow<SavedItemEntity?> {
    val _sql: String = "SELECT * FROM saved_items WHERE product_id = ? AND profile_id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // programId is bound to product_id, the same column that productId fills in the other
    // single-row reads.
    _statement.bindLong(_argIndex, programId.toLong())
    _argIndex = 2
    _statement.bindLong(_argIndex, profileId.toLong())
    // Passing false runs each re-query without a transaction. The table list names the only table
    // whose changes trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, arrayOf<String>("saved_items"), object :
        Callable<SavedItemEntity?> {
      public override fun call(): SavedItemEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfProductId: Int = getColumnIndexOrThrow(_cursor, "product_id")
          val _cursorIndexOfProfileId: Int = getColumnIndexOrThrow(_cursor, "profile_id")
          val _cursorIndexOfFirstSaveTime: Int = getColumnIndexOrThrow(_cursor, "first_save_time")
          val _cursorIndexOfLastBookmarkTime: Int = getColumnIndexOrThrow(_cursor, "last_bookmark_time")
          val _cursorIndexOfLastPlayTime: Int = getColumnIndexOrThrow(_cursor, "last_play_time")
          val _cursorIndexOfCurrentPositionMs: Int = getColumnIndexOrThrow(_cursor, "current_position")
          val _result: SavedItemEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpProductId: Int
            _tmpProductId = _cursor.getInt(_cursorIndexOfProductId)
            val _tmpProfileId: Int
            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId)
            val _tmpFirstSaveTime: Date?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfFirstSaveTime)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFirstSaveTime)
            }
            _tmpFirstSaveTime = DateStringTypeConverter.toDate(_tmp)
            if (_tmpFirstSaveTime == null) {
              throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
            }
            val _tmpLastBookmarkTime: Date?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfLastBookmarkTime)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLastBookmarkTime)
            }
            _tmpLastBookmarkTime = DateStringTypeConverter.toDate(_tmp_1)
            val _tmpLastPlayTime: Date?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfLastPlayTime)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLastPlayTime)
            }
            _tmpLastPlayTime = DateStringTypeConverter.toDate(_tmp_2)
            val _tmpCurrentPositionMs: Long
            _tmpCurrentPositionMs = _cursor.getLong(_cursorIndexOfCurrentPositionMs)
            _result = SavedItemEntity(_tmpId, _tmpProductId, _tmpProfileId, _tmpFirstSaveTime,
                _tmpLastBookmarkTime, _tmpLastPlayTime, _tmpCurrentPositionMs)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Only the cursor is closed after each emission, because the bound query is run again on
          // every invalidation.
          _cursor.close()
        }
      }

      // Releases the pooled query only when the callable is finalized, since every re-query of the
      // flow needs it until then.
      public fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Flow version of getItem: it emits the profile's rows with a position above 0 again whenever
   * saved_items changes.
   */
  public override fun observeHistory(profileId: Int): Flow<List<SavedItemEntity>> {
    val _sql: String = "SELECT * FROM saved_items WHERE current_position > 0 AND profile_id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    val _argIndex: Int = 1
    _statement.bindLong(_argIndex, profileId.toLong())
    return CoroutinesRoom.createFlow(__db, false, arrayOf<String>("saved_items"), object : Callable<List<SavedItemEntity>> {
      public override fun call(): List<SavedItemEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfProductId: Int = getColumnIndexOrThrow(_cursor, "product_id")
          val _cursorIndexOfProfileId: Int = getColumnIndexOrThrow(_cursor, "profile_id")
          val _cursorIndexOfFirstSaveTime: Int = getColumnIndexOrThrow(_cursor, "first_save_time")
          val _cursorIndexOfLastBookmarkTime: Int = getColumnIndexOrThrow(_cursor, "last_bookmark_time")
          val _cursorIndexOfLastPlayTime: Int = getColumnIndexOrThrow(_cursor, "last_play_time")
          val _cursorIndexOfCurrentPositionMs: Int = getColumnIndexOrThrow(_cursor, "current_position")
          val _result: MutableList<SavedItemEntity> = ArrayList<SavedItemEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SavedItemEntity
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpProductId: Int
            _tmpProductId = _cursor.getInt(_cursorIndexOfProductId)
            val _tmpProfileId: Int
            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId)
            val _tmpFirstSaveTime: Date?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfFirstSaveTime)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFirstSaveTime)
            }
            _tmpFirstSaveTime = DateStringTypeConverter.toDate(_tmp)
            if (_tmpFirstSaveTime == null) {
              throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
            }
            val _tmpLastBookmarkTime: Date?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfLastBookmarkTime)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLastBookmarkTime)
            }
            _tmpLastBookmarkTime = DateStringTypeConverter.toDate(_tmp_1)
            val _tmpLastPlayTime: Date?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfLastPlayTime)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLastPlayTime)
            }
            _tmpLastPlayTime = DateStringTypeConverter.toDate(_tmp_2)
            val _tmpCurrentPositionMs: Long
            _tmpCurrentPositionMs = _cursor.getLong(_cursorIndexOfCurrentPositionMs)
            _item = SavedItemEntity(_tmpId, _tmpProductId, _tmpProfileId, _tmpFirstSaveTime,
                _tmpLastBookmarkTime, _tmpLastPlayTime, _tmpCurrentPositionMs)
            _result.add(_item)
          }
          return _result
        } finally {
          // The statement stays bound between emissions, and finalize releases it.
          _cursor.close()
        }
      }

      public fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Flow version of getLatestItem: it emits the profile's bookmarked rows in no defined order,
   * again after each write to saved_items.
   */
  public override fun observeItems(profileId: Int): Flow<List<SavedItemEntity>> {
    val _sql: String = "SELECT * FROM saved_items WHERE last_bookmark_time IS NOT NULL AND profile_id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    val _argIndex: Int = 1
    _statement.bindLong(_argIndex, profileId.toLong())
    return CoroutinesRoom.createFlow(__db, false, arrayOf<String>("saved_items"), object : Callable<List<SavedItemEntity>> {
      public override fun call(): List<SavedItemEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfProductId: Int = getColumnIndexOrThrow(_cursor, "product_id")
          val _cursorIndexOfProfileId: Int = getColumnIndexOrThrow(_cursor, "profile_id")
          val _cursorIndexOfFirstSaveTime: Int = getColumnIndexOrThrow(_cursor, "first_save_time")
          val _cursorIndexOfLastBookmarkTime: Int = getColumnIndexOrThrow(_cursor, "last_bookmark_time")
          val _cursorIndexOfLastPlayTime: Int = getColumnIndexOrThrow(_cursor, "last_play_time")
          val _cursorIndexOfCurrentPositionMs: Int = getColumnIndexOrThrow(_cursor, "current_position")
          val _result: MutableList<SavedItemEntity> = ArrayList<SavedItemEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SavedItemEntity
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpProductId: Int
            _tmpProductId = _cursor.getInt(_cursorIndexOfProductId)
            val _tmpProfileId: Int
            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId)
            val _tmpFirstSaveTime: Date?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfFirstSaveTime)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFirstSaveTime)
            }
            _tmpFirstSaveTime = DateStringTypeConverter.toDate(_tmp)
            if (_tmpFirstSaveTime == null) {
              throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
            }
            val _tmpLastBookmarkTime: Date?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfLastBookmarkTime)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLastBookmarkTime)
            }
            _tmpLastBookmarkTime = DateStringTypeConverter.toDate(_tmp_1)
            val _tmpLastPlayTime: Date?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfLastPlayTime)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLastPlayTime)
            }
            _tmpLastPlayTime = DateStringTypeConverter.toDate(_tmp_2)
            val _tmpCurrentPositionMs: Long
            _tmpCurrentPositionMs = _cursor.getLong(_cursorIndexOfCurrentPositionMs)
            _item = SavedItemEntity(_tmpId, _tmpProductId, _tmpProfileId, _tmpFirstSaveTime,
                _tmpLastBookmarkTime, _tmpLastPlayTime, _tmpCurrentPositionMs)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closing the cursor here does not end the flow; later invalidations run the same bound
          // query again.
          _cursor.close()
        }
      }

      public fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * LiveData variant of the single-row read for this product and profile. The value is null while
   * no row exists.
   */
  public override fun observeItemLiveData(profileId: Int, productId: Int):
      LiveData<SavedItemEntity?> {
    val _sql: String = "SELECT * FROM saved_items WHERE product_id = ? AND profile_id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, productId.toLong())
    _argIndex = 2
    _statement.bindLong(_argIndex, profileId.toLong())
    val _tableNames: Array<String> = arrayOf<String>("saved_items")
    // Kept as a separate object so the tracker can call it again on each recomputation; the bound
    // query inside it lives as long as the object.
    val _computeFunction = object : Callable<SavedItemEntity?> {
      public override fun call(): SavedItemEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfProductId: Int = getColumnIndexOrThrow(_cursor, "product_id")
          val _cursorIndexOfProfileId: Int = getColumnIndexOrThrow(_cursor, "profile_id")
          val _cursorIndexOfFirstSaveTime: Int = getColumnIndexOrThrow(_cursor, "first_save_time")
          val _cursorIndexOfLastBookmarkTime: Int = getColumnIndexOrThrow(_cursor, "last_bookmark_time")
          val _cursorIndexOfLastPlayTime: Int = getColumnIndexOrThrow(_cursor, "last_play_time")
          val _cursorIndexOfCurrentPositionMs: Int = getColumnIndexOrThrow(_cursor, "current_position")
          val _result: SavedItemEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpProductId: Int
            _tmpProductId = _cursor.getInt(_cursorIndexOfProductId)
            val _tmpProfileId: Int
            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId)
            val _tmpFirstSaveTime: Date?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfFirstSaveTime)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFirstSaveTime)
            }
            _tmpFirstSaveTime = DateStringTypeConverter.toDate(_tmp)
            if (_tmpFirstSaveTime == null) {
              throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
            }
            val _tmpLastBookmarkTime: Date?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfLastBookmarkTime)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLastBookmarkTime)
            }
            _tmpLastBookmarkTime = DateStringTypeConverter.toDate(_tmp_1)
            val _tmpLastPlayTime: Date?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfLastPlayTime)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLastPlayTime)
            }
            _tmpLastPlayTime = DateStringTypeConverter.toDate(_tmp_2)
            val _tmpCurrentPositionMs: Long
            _tmpCurrentPositionMs = _cursor.getLong(_cursorIndexOfCurrentPositionMs)
            _result = SavedItemEntity(_tmpId, _tmpProductId, _tmpProfileId, _tmpFirstSaveTime,
                _tmpLastBookmarkTime, _tmpLastPlayTime, _tmpCurrentPositionMs)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // As in the Flow methods, the query returns to the pool only when the compute callable is
      // finalized.
      public fun finalize() {
        _statement.release()
      }
    }
    // The tracker resolves views to their tables and fails here, at creation, on an unknown
    // table instead of when the LiveData first runs its query.
    val _tracker: InvalidationTracker = __db.invalidationTracker
    // Passing false computes without a transaction. The LiveData runs the query again when
    // saved_items is invalidated while it has active observers.
    return _tracker.createLiveData(_tableNames, false, _computeFunction)
  }

  /**
   * A blocking read. It returns this profile's rows for the given product ids whose position is at
   * least minPositionMs, most recently played first.
   */
  public override fun getItemsByIds(
    profileId: Int,
    programIds: IntArray,
    minPositionMs: Long,
  ): List<SavedItemEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // The profile placeholder comes first here, unlike the delete and update list methods, where
    // it comes last.
    _stringBuilder.append("SELECT * FROM saved_items WHERE profile_id = ? AND product_id IN (")
    val _inputSize: Int = programIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND current_position >= ")
    _stringBuilder.append("?")
    _stringBuilder.append(" ORDER BY last_play_time DESC")
    val _sql: String = _stringBuilder.toString()
    // The count must equal the number of placeholders: one for the profile, one per id and one for
    // the minimum. For programIds [7, 8, 9] this is 5, with the profile at 1, the ids at 2 to 4
    // and the minimum at 5.
    val _argCount: Int = 1 + _inputSize + 1
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, profileId.toLong())
    _argIndex = 2
    for (_item: Int in programIds) {
      _statement.bindLong(_argIndex, _item.toLong())
      _argIndex++
    }
    // Sets the index of the minimum-position placeholder directly; this equals where the loop
    // stopped.
    _argIndex = 2 + _inputSize
    _statement.bindLong(_argIndex, minPositionMs)
    // Same guard as getItemsSince: the blocking query throws if it is called inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfProductId: Int = getColumnIndexOrThrow(_cursor, "product_id")
      val _cursorIndexOfProfileId: Int = getColumnIndexOrThrow(_cursor, "profile_id")
      val _cursorIndexOfFirstSaveTime: Int = getColumnIndexOrThrow(_cursor, "first_save_time")
      val _cursorIndexOfLastBookmarkTime: Int = getColumnIndexOrThrow(_cursor, "last_bookmark_time")
      val _cursorIndexOfLastPlayTime: Int = getColumnIndexOrThrow(_cursor, "last_play_time")
      val _cursorIndexOfCurrentPositionMs: Int = getColumnIndexOrThrow(_cursor, "current_position")
      val _result: MutableList<SavedItemEntity> = ArrayList<SavedItemEntity>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item_1: SavedItemEntity
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmpProductId: Int
        _tmpProductId = _cursor.getInt(_cursorIndexOfProductId)
        val _tmpProfileId: Int
        _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId)
        val _tmpFirstSaveTime: Date?
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfFirstSaveTime)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFirstSaveTime)
        }
        _tmpFirstSaveTime = DateStringTypeConverter.toDate(_tmp)
        if (_tmpFirstSaveTime == null) {
          throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
        }
        val _tmpLastBookmarkTime: Date?
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfLastBookmarkTime)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLastBookmarkTime)
        }
        _tmpLastBookmarkTime = DateStringTypeConverter.toDate(_tmp_1)
        val _tmpLastPlayTime: Date?
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfLastPlayTime)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLastPlayTime)
        }
        _tmpLastPlayTime = DateStringTypeConverter.toDate(_tmp_2)
        val _tmpCurrentPositionMs: Long
        _tmpCurrentPositionMs = _cursor.getLong(_cursorIndexOfCurrentPositionMs)
        _item_1 = SavedItemEntity(_tmpId, _tmpProductId, _tmpProfileId, _tmpFirstSaveTime,
            _tmpLastBookmarkTime, _tmpLastPlayTime, _tmpCurrentPositionMs)
        _result.add(_item_1)
      }
      return _result
    } finally {
      // Both resources are let go in finally, so a mapping exception does not leave the pooled
      // query held.
      _cursor.close()
      _statement.release()
    }
  }
}
