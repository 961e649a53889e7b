/*
 * Implements a cursor factory whose behaviour is chosen by the integer kind given at construction.
 * Kind 0 casts the stored target to a SupportSQLiteQuery, passes a FrameworkSQLiteProgram wrapping
 * the incoming query to its d method, and then builds a plain SQLiteCursor. Any other kind casts
 * the target to a four-argument function and returns whatever that function produces.
 */
package androidx.sqlite.db.framework

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

import androidx.sqlite.db.SupportSQLiteQuery

class a_2 : SQLiteDatabase.CursorFactory {

    @JvmField
    val b: Any

    @JvmField
    val a: Int


    constructor(target: Any, kind: Int) {
        this.b = target;
        this.a = kind;
    }

    override fun newCursor(db: SQLiteDatabase?, masterQuery: SQLiteCursorDriver?, editTable: String?, query: SQLiteQuery?): Cursor? {
        when (a) {
            0 -> {
                val sqLiteQuery = b as SupportSQLiteQuery
                // The non-null assertion throws NullPointerException when query is null, before
                // any cursor is built.
                sqLiteQuery.d(FrameworkSQLiteProgram(query!!))
                return SQLiteCursor(masterQuery, editTable, query)
            }

            else -> {
                val factory = b as Function4<SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?, Cursor?>
                return factory.invoke(db, masterQuery, editTable, query)
            }

        }

    }


}
