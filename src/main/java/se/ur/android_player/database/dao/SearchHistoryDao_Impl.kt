/*
 * Provides data access for the search_history table: upsert of one entry, deletion of one
 * product/profile pair, trimming of one profile to its newest rows, and a live per-profile list as
 * a Flow. Writes go through CoroutinesRoom.execute and run in an explicit transaction. Each
 * prepared write statement is built once in init and borrowed with acquire/release on every call.
 * One shared DateStringTypeConverter turns dates into strings on insert and back into dates on
 * read. insertAndTrim runs the inherited combined operation inside a single withTransaction block.
 */
package se.ur.android_player.database.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.Date
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import se.ur.android_player.database.AppDatabase_Impl
import se.ur.android_player.database.converter.DateStringTypeConverter
import se.ur.android_player.database.entity.SearchHistoryEntity

public class SearchHistoryDao_Impl(
  database: AppDatabase_Impl,
) : SearchHistoryDao() {
  private val __db: AppDatabase_Impl

  private val __insertionAdapterOfSearchHistoryEntity: EntityInsertionAdapter<SearchHistoryEntity>

  private val __dateStringTypeConverter: DateStringTypeConverter = DateStringTypeConverter()

  /**
   * Each shared statement is compiled once and reused, so every use must pair acquire with
   * release, even when execution throws.
   */
  private val __preparedStmtOfDeleteEntry: SharedSQLiteStatement

  private val __preparedStmtOfTrimSearchHistory: SharedSQLiteStatement
  init {
    this.__db = database
    this.__insertionAdapterOfSearchHistoryEntity = object :
        EntityInsertionAdapter<SearchHistoryEntity>(database) {
      // nullif(?, 0) binds an id of 0 as NULL, so SQLite assigns a fresh rowid. With OR REPLACE, a
      // clash on the id or on the unique product/profile index first deletes the old row, so the
      // search gets a new id rather than keeping the old one.
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `search_history` (`id`,`product_id`,`profile_id`,`last_search_time`) VALUES (nullif(?, 0),?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: SearchHistoryEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.productId.toLong())
        statement.bindLong(3, entity.profileId.toLong())
        val _tmp: String? = __dateStringTypeConverter.dateToString(entity.lastSearchTime)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp)
        }
      }
    }
    this.__preparedStmtOfDeleteEntry = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String = "DELETE FROM search_history WHERE product_id = ? AND profile_id = ?"
    }
    this.__preparedStmtOfTrimSearchHistory = object : SharedSQLiteStatement(database) {
      // Deletes only rows of the given profile that fall outside its newest limit rows: the first
      // subquery keeps the top ids by last_search_time, and the second shields every row of other
      // profiles. For example, profile 3 with 12 rows and a limit of 10 loses its 2 oldest rows. A
      // limit of 0 clears that profile.
      public override fun createQuery(): String = """
        DELETE FROM search_history WHERE id NOT IN (
            SELECT id FROM search_history WHERE profile_id = ? ORDER BY last_search_time DESC LIMIT ?
        ) AND id NOT IN (
            SELECT id FROM search_history WHERE profile_id != ?
        )
        """.trimIndent()
    }
  }

  public override suspend fun trimSearchHistory(profileId: Int, limit: Int): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfTrimSearchHistory.acquire()
      var _argIndex: Int = 1
      // Slots 1 and 3 both take profileId, because the query names the profile twice: once to pick
      // the rows to keep and once to spare other profiles.
      _stmt.bindLong(_argIndex, profileId.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, limit.toLong())
      _argIndex = 3
      _stmt.bindLong(_argIndex, profileId.toLong())
      try {
        // The outer finally releases the statement even if the transaction fails, so the next call
        // can acquire it again.
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfTrimSearchHistory.release(_stmt)
      }
    }
  })

  public override fun observeSearchHistory(profileId: Int): Flow<List<SearchHistoryEntity>> {
    // Rows are ordered newest-first by the stored date string.
    val _sql: String = "SELECT * FROM search_history WHERE profile_id = ? ORDER BY last_search_time DESC"
    // The query is acquired with one argument slot and kept for the whole life of the Flow,
    // because every re-run reuses the same bound statement.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, profileId.toLong())
    // createFlow runs the Callable again each time search_history is invalidated. The false flag
    // means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("search_history"), object : Callable<List<SearchHistoryEntity>> {
      public override fun call(): List<SearchHistoryEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfProductId: Int = getColumnIndexOrThrow(_cursor, "product_id")
          val _cursorIndexOfProfileId: Int = getColumnIndexOrThrow(_cursor, "profile_id")
          val _cursorIndexOfLastSearchTime: Int = getColumnIndexOrThrow(_cursor, "last_search_time")
          val _result: MutableList<SearchHistoryEntity> = ArrayList<SearchHistoryEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SearchHistoryEntity
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpProductId: Int
            _tmpProductId = _cursor.getInt(_cursorIndexOfProductId)
            val _tmpProfileId: Int
            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId)
            val _tmpLastSearchTime: Date?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfLastSearchTime)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLastSearchTime)
            }
            // If the converter yields null, error() throws IllegalStateException. That fails the
            // whole emission instead of skipping the row, because lastSearchTime is non-null on
            // the entity.
            val _tmp_1: Date? = __dateStringTypeConverter.stringToDate(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'java.util.Date', but it was NULL.")
            } else {
              _tmpLastSearchTime = _tmp_1
            }
            _item = SearchHistoryEntity(_tmpId,_tmpProductId,_tmpProfileId,_tmpLastSearchTime)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The pooled query goes back to the pool only when this Callable is garbage-collected, not
      // when a single emission finishes.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override suspend fun insertSearchEntry(entity: SearchHistoryEntity): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // Searching the same product again for a profile replaces its row, leaving one row per
      // product/profile pair.
      __db.beginTransaction()
      try {
        __insertionAdapterOfSearchHistoryEntity.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The unique product/profile index means this removes at most one row.
   */
  public override suspend fun deleteEntry(productId: Int, profileId: Int): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteEntry.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, productId.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, profileId.toLong())
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteEntry.release(_stmt)
      }
    }
  })

  /**
   * Everything the inherited insertAndTrim does on __db commits or rolls back as one transaction.
   */
  public override suspend fun insertAndTrim(entity: SearchHistoryEntity, limit: Int): Unit = __db.withTransaction {
    super@SearchHistoryDao_Impl.insertAndTrim(entity, limit)
  }
}
