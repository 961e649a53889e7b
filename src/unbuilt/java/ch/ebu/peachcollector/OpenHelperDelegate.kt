/*
 * Provides the Room open-helper delegate, version 1 per the constructor argument, for a schema of
 * two tables, Event and EventStatus, in which EventStatus.event_id references Event.id. Every
 * override receives the database, and most also use the RoomDatabase_Impl the delegate was built
 * with. Method a passes the create statements and b passes the drop statements. Method d stores
 * the database on roomDatabase.a, enables foreign keys and hands the database to each entry of
 * roomDatabase.g. Method g rebuilds the expected description of both tables and compares it with
 * what is found.
 */
package ch.ebu.peachcollector

import androidx.room.RoomOpenHelper
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

import java.util.Arrays
import java.util.HashMap
import java.util.HashSet

internal class OpenHelperDelegate(val roomDatabase: RoomDatabase_Impl) : RoomOpenHelper.Delegate(1) {

    override fun a(db: FrameworkSQLiteDatabase) {
        db.K("CREATE TABLE IF NOT EXISTS `Event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventID` TEXT NOT NULL, `type` TEXT NOT NULL, `creationDate` INTEGER NOT NULL, `pageStartDate` INTEGER NOT NULL, `properties` TEXT, `context` TEXT, `metadata` TEXT)")
        // This unique index on id must match the Index entry that g expects, by name and with
        // unique set to true, or validation fails.
        db.K("CREATE UNIQUE INDEX IF NOT EXISTS `index_Event_id` ON `Event` (`id`)")
        db.K("CREATE TABLE IF NOT EXISTS `EventStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_id` INTEGER NOT NULL, `publisher_name` TEXT NOT NULL, `status` INTEGER NOT NULL, FOREIGN KEY(`event_id`) REFERENCES `Event`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // This is a non-unique index on event_id; g expects it under this exact name with unique
        // set to false.
        db.K("CREATE INDEX IF NOT EXISTS `index_EventStatus_event_id` ON `EventStatus` (`event_id`)")
        db.K("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id 42 keeps a single row however often this runs. The
        // quoted string is the same first string passed to RoomOpenHelper in RoomDatabase_Impl.f.
        db.K("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ac0c9cbe6b3ff8894600771267c34f86')")
    }

    override fun b(db: FrameworkSQLiteDatabase) {
        // Both drops use IF EXISTS, so running them on a database that lacks either table does not
        // fail.
        db.K("DROP TABLE IF EXISTS `Event`")
        db.K("DROP TABLE IF EXISTS `EventStatus`")
        if (roomDatabase.g != null) {
            var i = 0
            val _size = roomDatabase.g.size
            while (i < _size) {
                (roomDatabase.g[i] as androidx.room.RoomDatabase.Callback).javaClass
                i += 1
            }
        }
    }

    override fun d(db: FrameworkSQLiteDatabase) {
        // roomDatabase.a is set before roomDatabase.l and the callbacks run, so any of them that
        // read it see this database.
        roomDatabase.a = db
        db.K("PRAGMA foreign_keys = ON")
        roomDatabase.l(db)
        // A null list skips the loop. Otherwise every element must be a RoomDatabase.Callback or
        // the cast throws ClassCastException, and each element receives the database in list
        // order.
        if (roomDatabase.g != null) {
            var i = 0
            val _size = roomDatabase.g.size
            while (i < _size) {
                val callback = roomDatabase.g[i] as androidx.room.RoomDatabase.Callback
                callback.a(db)
                i += 1
            }
        }
    }

    override fun c(db: FrameworkSQLiteDatabase) {
        if (roomDatabase.g != null) {
            var i = 0
            val _size = roomDatabase.g.size
            while (i < _size) {
                (roomDatabase.g[i] as androidx.room.RoomDatabase.Callback).javaClass
                i += 1
            }
        }
    }

    override fun e(db: FrameworkSQLiteDatabase) {}

    override fun f(db: FrameworkSQLiteDatabase) {
        DBUtil.a(db)
    }

    /**
     * Builds the expected description of each table and compares it with what TableInfo.a returns
     * for the same name. The first mismatch returns false with a message of the form "Event(...)\n
     * Expected:\n<expected>\n Found:\n<found>". Only when both tables match is (true, null)
     * returned.
     */
    override fun g(db: FrameworkSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsEvent: HashMap<String, TableInfo.Column> = HashMap(8)
        // The boolean follows NOT NULL in a's CREATE statement: properties, context and metadata
        // are nullable and pass false. The leading 1 appears only for id, the primary key.
        _columnsEvent.put("id", TableInfo.Column(1, "id", "INTEGER", null, true, 1))
        _columnsEvent.put("eventID", TableInfo.Column(0, "eventID", "TEXT", null, true, 1))
        _columnsEvent.put("type", TableInfo.Column(0, "type", "TEXT", null, true, 1))
        _columnsEvent.put("creationDate", TableInfo.Column(0, "creationDate", "INTEGER", null, true, 1))
        _columnsEvent.put("pageStartDate", TableInfo.Column(0, "pageStartDate", "INTEGER", null, true, 1))
        _columnsEvent.put("properties", TableInfo.Column(0, "properties", "TEXT", null, false, 1))
        _columnsEvent.put("context", TableInfo.Column(0, "context", "TEXT", null, false, 1))
        _columnsEvent.put("metadata", TableInfo.Column(0, "metadata", "TEXT", null, false, 1))
        val _foreignKeysEvent: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesEvent: HashSet<TableInfo.Index> = HashSet(1)
        _indicesEvent.add(TableInfo.Index("index_Event_id", true, Arrays.asList("id"), Arrays.asList("ASC")))
        val _infoEvent: TableInfo = TableInfo("Event", _columnsEvent, _foreignKeysEvent, _indicesEvent)
        val _existingEvent: TableInfo = TableInfo.a(db, "Event")
        if (!_infoEvent.equals(_existingEvent)) {
            return RoomOpenHelper.ValidationResult(false, "Event(ch.ebu.peachcollector.Event).\n Expected:\n" + _infoEvent + "\n Found:\n" + _existingEvent)
        }
        val _columnsEventStatus: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsEventStatus.put("id", TableInfo.Column(1, "id", "INTEGER", null, true, 1))
        _columnsEventStatus.put("event_id", TableInfo.Column(0, "event_id", "INTEGER", null, true, 1))
        _columnsEventStatus.put("publisher_name", TableInfo.Column(0, "publisher_name", "TEXT", null, true, 1))
        _columnsEventStatus.put("status", TableInfo.Column(0, "status", "INTEGER", null, true, 1))
        val _foreignKeysEventStatus: HashSet<TableInfo.ForeignKey> = HashSet(1)
        // The referenced table is Event with event_id mapped to id. The two action strings mirror
        // the ON DELETE CASCADE and ON UPDATE NO ACTION written in a.
        _foreignKeysEventStatus
            .add(
                TableInfo.ForeignKey(
                    "Event", "CASCADE",
                    "NO ACTION", Arrays.asList("event_id"), Arrays.asList("id")
                )
            )
        val _indicesEventStatus: HashSet<TableInfo.Index> = HashSet(1)
        _indicesEventStatus.add(TableInfo.Index("index_EventStatus_event_id", false, Arrays.asList("event_id"), Arrays.asList("ASC")))
        val _infoEventStatus: TableInfo = TableInfo("EventStatus", _columnsEventStatus, _foreignKeysEventStatus, _indicesEventStatus)
        val _existingEventStatus: TableInfo = TableInfo.a(db, "EventStatus")
        if (!_infoEventStatus.equals(_existingEventStatus)) {
            return RoomOpenHelper.ValidationResult(false, "EventStatus(ch.ebu.peachcollector.EventStatus).\n Expected:\n" + _infoEventStatus + "\n Found:\n" + _existingEventStatus)
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }

}
