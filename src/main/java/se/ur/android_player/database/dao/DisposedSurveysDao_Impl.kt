/*
 * Implements the disposed-surveys DAO on top of the Room database object. A cached insertion
 * adapter writes one survey_link row inside a transaction. A pooled query statement checks whether
 * a link exists. Both suspend the caller through CoroutinesRoom.execute while the Callable runs;
 * only the insert is flagged as in-transaction, and only the query gets a CancellationSignal.
 */
package se.ur.android_player.database.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import se.ur.android_player.database.AppDatabase_Impl
import se.ur.android_player.database.entity.DisposedSurveysEntity
import java.util.concurrent.Callable

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "REDUNDANT_PROJECTION"])
public class DisposedSurveysDao_Impl(
  __db: AppDatabase_Impl,
) : DisposedSurveysDao {
  private val __db: AppDatabase_Impl

  private val __insertionAdapterOfDisposedSurveysEntity: EntityInsertionAdapter<DisposedSurveysEntity>
  init {
    this.__db = __db
    // The adapter compiles the INSERT once and rebinds it for each entity. OR ABORT matches the
    // DAO's declared conflict strategy.
    this.__insertionAdapterOfDisposedSurveysEntity = object : EntityInsertionAdapter<DisposedSurveysEntity>(__db) {
      override fun createQuery(): String = "INSERT OR ABORT INTO `disposed_surveys` (`survey_link`) VALUES (?)"

      override fun bind(statement: SupportSQLiteStatement, entity: DisposedSurveysEntity) {
        // Index 1 is the single ? placeholder.
        statement.bindString(1, entity.surveyLink)
      }
    }
  }

  public override suspend fun insert(entity: DisposedSurveysEntity): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // write back.
      __db.beginTransaction()
      try {
        __insertionAdapterOfDisposedSurveysEntity.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun existsBySurveyLink(surveyLink: String): Boolean {
    val _sql: String = "SELECT EXISTS (SELECT survey_link FROM disposed_surveys WHERE survey_link = ?)"
    // acquire takes a statement from Room's shared pool sized for one argument. It must be
    // released after use, which happens in the finally block.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, surveyLink)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          // An EXISTS select returns one row holding 1 or 0, so 1 gives true. A cursor with no row
          // falls back to false.
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp != 0
          } else {
            _result = false
          }
          return _result
        } finally {
          // The cursor is closed and the statement is returned to the pool even when reading
          // throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }
}
