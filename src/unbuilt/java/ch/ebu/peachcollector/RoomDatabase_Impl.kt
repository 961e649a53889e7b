/*
 * Wires up the Room database implementation. Method f builds a RoomOpenHelper around an
 * OpenHelperDelegate for this instance and passes the resulting configuration to configuration.c.
 * Method r lazily creates a single EventDao_Impl, and e names the Event and EventStatus tables to
 * the InvalidationTracker. Methods g and i return empty collections, and j maps EventDao to an
 * empty list.
 */
package ch.ebu.peachcollector

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper

import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

class RoomDatabase_Impl : RoomDatabase() {

    override fun i(): Set<Class<Any>> {
        return HashSet()
    }

    override fun g(autoMigrationSpecs: LinkedHashMap<Class<out Any>, Any?>): MutableList<Migration> {
        return Arrays.asList()
    }

    override fun j(): MutableMap<Class<out Any>, MutableList<Class<out Any>>> {
        val hashMap = HashMap<Class<out Any>, MutableList<Class<out Any>>>()
        hashMap.put(EventDao::class.java, Collections.emptyList())
        return hashMap
    }

    @Volatile
    @JvmField
    var eventDao: EventDao_Impl? = null

    /**
     * This uses double-checked locking: the volatile field is read first without a lock, and the
     * null test is repeated inside synchronized(this). Two threads racing here therefore still
     * create only one EventDao_Impl.
     */
    override fun r(): EventDao {
        if (eventDao != null) {
            return eventDao!!
        } else {
            synchronized(this) {
                if (eventDao == null) {
                    eventDao = EventDao_Impl(this)
                }
                return eventDao!!
            }
        }
    }

    public override fun e(): InvalidationTracker {
        return InvalidationTracker(this, HashMap(0), HashMap(0), "Event", "EventStatus")
    }

    public override fun f(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(
            configuration,
            OpenHelperDelegate(this), "ac0c9cbe6b3ff8894600771267c34f86", "f985134c84e5f1452c645d14aef6b325"
        )
        val _builder = SupportSQLiteOpenHelper.Configuration.Builder(configuration.a)
        _builder.b = configuration.b
        _builder.c = _openCallback
        val _config: SupportSQLiteOpenHelper.Configuration = _builder.a()
        return configuration.c.a(_config)
    }

}
