/*
 * Implements AppDatabase on Room. It builds the SQLite open helper that creates, validates and
 * opens a schema of five tables, hands out one lazily built DAO per table, and wipes all rows on
 * request. RoomOpenHelper drives the Delegate callbacks in this order: createAllTables and
 * onCreate for a new file, then migrations between onPreMigrate and onPostMigrate when the stored
 * version differs, then onValidateSchema, and onOpen on every open. onOpen stores the connection
 * in mDatabase and starts the invalidation tracker, which watches the same five tables that
 * clearAllTables empties. Rows in saved_items and search_history point at profiles through
 * restricted foreign keys, so a profile row must exist first and cannot be deleted while it is
 * referenced.
 */
package se.ur.android_player.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import se.ur.android_player.database.dao.DisposedSurveysDao
import se.ur.android_player.database.dao.DisposedSurveysDao_Impl
import se.ur.android_player.database.dao.ProfilesDao
import se.ur.android_player.database.dao.ProfilesDao_Impl
import se.ur.android_player.database.dao.SavedItemsDao
import se.ur.android_player.database.dao.SavedItemsDao_Impl
import se.ur.android_player.database.dao.SearchHistoryDao
import se.ur.android_player.database.dao.SearchHistoryDao_Impl
import se.ur.android_player.database.dao.UserDao
import se.ur.android_player.database.dao.UserDao_Impl

@Suppress("ktlint")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO is built at most once, on the first call to its accessor below, and receives this
   * database. Kotlin's lazy is synchronized by default, so concurrent first calls still share one
   * instance.
   */
  private val `profilesDaoImpl`: Lazy<ProfilesDao> = lazy {
    ProfilesDao_Impl(this)
  }

  private val `savedItemsDaoImpl`: Lazy<SavedItemsDao> = lazy {
    SavedItemsDao_Impl(this)
  }

  private val `userDaoImpl`: Lazy<UserDao> = lazy {
    UserDao_Impl(this)
  }

  private val `disposedSurveysDaoImpl`: Lazy<DisposedSurveysDao> = lazy {
    DisposedSurveysDao_Impl (this)
  }

  private val `searchHistoryDaoImpl`: Lazy<SearchHistoryDao> = lazy {
    SearchHistoryDao_Impl (this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // RoomOpenHelper compares version 22 with the file's stored version to choose between
    // creating, migrating or opening the file as is. The first string after the delegate matches
    // the value written into room_master_table below, and RoomOpenHelper checks it on open.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(22) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // IF NOT EXISTS makes each statement harmless when the table or index is already there.
        // profiles is created before the tables whose foreign keys name it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `profiles` (`id` INTEGER NOT NULL, `is_child_world_enabled` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // current_position is NOT NULL with no default, so every insert must supply it, while
        // last_bookmark_time and last_play_time may be null. Once foreign keys are on, ON DELETE
        // RESTRICT blocks deleting a profile that still has saved items.
        db.execSQL("CREATE TABLE IF NOT EXISTS `saved_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_id` INTEGER NOT NULL, `profile_id` INTEGER NOT NULL, `first_save_time` TEXT NOT NULL, `last_bookmark_time` TEXT, `last_play_time` TEXT, `current_position` INTEGER NOT NULL, FOREIGN KEY(`profile_id`) REFERENCES `profiles`(`id`) ON UPDATE NO ACTION ON DELETE RESTRICT )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_saved_items_profile_id` ON `saved_items` (`profile_id`)")
        // This unique index allows at most one saved item for each product and profile pair.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_saved_items_product_id_profile_id` ON `saved_items` (`product_id`, `profile_id`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_data` (`user_uid` TEXT NOT NULL, PRIMARY KEY(`user_uid`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `disposed_surveys` (`survey_link` TEXT NOT NULL, PRIMARY KEY(`survey_link`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_id` INTEGER NOT NULL, `profile_id` INTEGER NOT NULL, `last_search_time` TEXT NOT NULL, FOREIGN KEY(`profile_id`) REFERENCES `profiles`(`id`) ON UPDATE NO ACTION ON DELETE RESTRICT )")
        // This index likewise allows at most one search history row for each product and profile
        // pair.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_product_id_profile_id` ON `search_history` (`product_id`, `profile_id`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_search_history_profile_id` ON `search_history` (`profile_id`)")
        // The schema identity is kept in a single fixed row, and INSERT OR REPLACE overwrites that
        // row rather than adding a second one.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2362739e4827310749fc0ce6a7a0e1b0')")
      }

      // Runs when a destructive migration discards the data. User callbacks receive
      // onDestructiveMigration only after all five tables have been dropped.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `profiles`")
        db.execSQL("DROP TABLE IF EXISTS `saved_items`")
        db.execSQL("DROP TABLE IF EXISTS `user_data`")
        db.execSQL("DROP TABLE IF EXISTS `disposed_surveys`")
        db.execSQL("DROP TABLE IF EXISTS `search_history`")
        // mCallbacks is read once into a local, so the null check and the loop work on the same
        // list.
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks[_i].onDestructiveMigration(db)
          }
        }
      }

      // Runs once for a newly created file after its tables exist, so callbacks can fill the empty
      // tables.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks[_i].onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // mDatabase is set first, so the tracker setup and the user onOpen callbacks that follow
        // see this connection as the open database.
        mDatabase = db
        // SQLite leaves foreign key enforcement off on each new connection. Without this line, the
        // RESTRICT clauses on saved_items and search_history would not be checked.
        db.execSQL("PRAGMA foreign_keys = ON")
        // Prepares the tracker's bookkeeping on this connection, so later writes to the five
        // tracked tables can be reported to observers.
        internalInitInvalidationTracker(db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks[_i].onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Removes Room's FTS sync triggers before migrations run. None of the five tables here is
        // an FTS table.
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the expected shape of each table and compares it with what TableInfo.read finds in
      // the file, in the order profiles, saved_items, user_data, disposed_surveys, search_history.
      // The first mismatch returns false with an Expected/Found message, and the tables after it
      // are not checked.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsProfiles: MutableMap<String, TableInfo.Column> = HashMap(2)
        // Column arguments are the name, type, not-null flag, primary key position and default
        // value. Here id is key column 1, and 0 marks a column that is not part of the key.
        _columnsProfiles.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfiles.put("is_child_world_enabled", TableInfo.Column("is_child_world_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProfiles: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProfiles: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProfiles: TableInfo = TableInfo("profiles", _columnsProfiles, _foreignKeysProfiles, _indicesProfiles)
        val _existingProfiles: TableInfo = TableInfo.read(db, "profiles")
        if (!_infoProfiles.equals(_existingProfiles)) {
          return RoomOpenHelper.ValidationResult(false, """
              |profiles(se.ur.android_player.database.entity.ProfileEntity).
              | Expected:
              |""".trimMargin() + _infoProfiles + """
              |
              | Found:
              |""".trimMargin() + _existingProfiles)
        }
        // There are seven entries, one for each column in the CREATE statement, so an extra,
        // missing or differently typed column in the file makes the comparison fail.
        val _columnsSavedItems: MutableMap<String, TableInfo.Column> = HashMap(7)
        _columnsSavedItems.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedItems.put("product_id", TableInfo.Column("product_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedItems.put("profile_id", TableInfo.Column("profile_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedItems.put("first_save_time", TableInfo.Column("first_save_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // false matches the nullable last_bookmark_time in the CREATE statement; last_play_time
        // below is the same.
        _columnsSavedItems.put("last_bookmark_time", TableInfo.Column("last_bookmark_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedItems.put("last_play_time", TableInfo.Column("last_play_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedItems.put("current_position", TableInfo.Column("current_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSavedItems: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // The arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns, matching the REFERENCES clause of the CREATE
        // statement.
        _foreignKeysSavedItems.add(TableInfo.ForeignKey("profiles", "RESTRICT", "NO ACTION", listOf("profile_id"), listOf("id")))
        val _indicesSavedItems: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSavedItems.add(TableInfo.Index("index_saved_items_profile_id", false, listOf("profile_id"), listOf("ASC")))
        // true marks the index as unique, and the ASC list gives one sort order for each indexed
        // column.
        _indicesSavedItems.add(TableInfo.Index("index_saved_items_product_id_profile_id", true, listOf("product_id", "profile_id"), listOf("ASC", "ASC")))
        val _infoSavedItems: TableInfo = TableInfo("saved_items", _columnsSavedItems, _foreignKeysSavedItems, _indicesSavedItems)
        val _existingSavedItems: TableInfo = TableInfo.read(db, "saved_items")
        if (!_infoSavedItems.equals(_existingSavedItems)) {
          return RoomOpenHelper.ValidationResult(false, """
              |saved_items(se.ur.android_player.database.entity.SavedItemEntity).
              | Expected:
              |""".trimMargin() + _infoSavedItems + """
              |
              | Found:
              |""".trimMargin() + _existingSavedItems)
        }
        // user_data has a single text key column and no foreign keys or indices, so both sets stay
        // empty.
        val _columnsUserData: MutableMap<String, TableInfo.Column> = HashMap(1)
        _columnsUserData.put("user_uid", TableInfo.Column("user_uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserData: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUserData: TableInfo = TableInfo("user_data", _columnsUserData, _foreignKeysUserData, _indicesUserData)
        val _existingUserData: TableInfo = TableInfo.read(db, "user_data")
        if (!_infoUserData.equals(_existingUserData)) {
          return RoomOpenHelper.ValidationResult(false, """
              |user_data(se.ur.android_player.database.entity.UserEntity).
              | Expected:
              |""".trimMargin() + _infoUserData + """
              |
              | Found:
              |""".trimMargin() + _existingUserData)
        }
        // Has the same single-key shape as user_data, keyed by survey_link.
        val _columnsDisposedSurveys: MutableMap<String, TableInfo.Column> = HashMap(1)
        _columnsDisposedSurveys.put("survey_link", TableInfo.Column("survey_link", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDisposedSurveys: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDisposedSurveys: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDisposedSurveys: TableInfo = TableInfo("disposed_surveys", _columnsDisposedSurveys, _foreignKeysDisposedSurveys, _indicesDisposedSurveys)
        val _existingDisposedSurveys: TableInfo = TableInfo.read(db, "disposed_surveys")
        if (!_infoDisposedSurveys.equals(_existingDisposedSurveys)) {
          return RoomOpenHelper.ValidationResult(false, """
              |disposed_surveys(se.ur.android_player.database.entity.DisposedSurveysEntity).
              | Expected:
              |""".trimMargin() + _infoDisposedSurveys + """
              |
              | Found:
              |""".trimMargin() + _existingDisposedSurveys)
        }
        // Mirrors saved_items with fewer columns: last_search_time takes the place of the
        // saved-item times and current_position. The foreign key to profiles and the pair of
        // indices are the same.
        val _columnsSearchHistory: MutableMap<String, TableInfo.Column> = HashMap(4)
        _columnsSearchHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchHistory.put("product_id", TableInfo.Column("product_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchHistory.put("profile_id", TableInfo.Column("profile_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchHistory.put("last_search_time", TableInfo.Column("last_search_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSearchHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysSearchHistory.add(TableInfo.ForeignKey("profiles", "RESTRICT", "NO ACTION", listOf("profile_id"), listOf("id")))
        val _indicesSearchHistory: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSearchHistory.add(TableInfo.Index("index_search_history_product_id_profile_id", true, listOf("product_id", "profile_id"), listOf("ASC", "ASC")))
        _indicesSearchHistory.add(TableInfo.Index("index_search_history_profile_id", false, listOf("profile_id"), listOf("ASC")))
        val _infoSearchHistory: TableInfo = TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory)
        val _existingSearchHistory: TableInfo = TableInfo.read(db, "search_history")
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return RoomOpenHelper.ValidationResult(false, """
              |search_history(se.ur.android_player.database.entity.SearchHistoryEntity).
              | Expected:
              |""".trimMargin() + _infoSearchHistory + """
              |
              | Found:
              |""".trimMargin() + _existingSearchHistory)
        }
        // Reached only when all five tables match.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "2362739e4827310749fc0ce6a7a0e1b0", "c987b3636c5b4d5cce30d4ea28c7edc5")
    // The helper takes the context and database name from config and sends its lifecycle events
    // through _openCallback, so the Delegate above runs on create, upgrade and open.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The factory supplied in config decides which SQLite implementation backs the helper.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * There are no shadow tables or views, so both maps are empty. The five names are the tables
   * whose changes notify observers, such as the Flow returned by the search history DAO.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "profiles", "saved_items", "user_data", "disposed_surveys", "search_history")
  }

  public override fun clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // Rows reference profiles with ON DELETE RESTRICT, so checks wait until commit
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      // profiles is emptied before the tables that reference it. This order passes only because
      // the check is deferred, and by commit the referencing tables are empty too.
      _db.execSQL("DELETE FROM `profiles`")
      _db.execSQL("DELETE FROM `saved_items`")
      _db.execSQL("DELETE FROM `user_data`")
      _db.execSQL("DELETE FROM `disposed_surveys`")
      _db.execSQL("DELETE FROM `search_history`")
      // Without this call, endTransaction rolls the transaction back and every row stays in place.
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Once the transaction has ended, a full checkpoint moves the write-ahead log into the main
      // file. VACUUM then rebuilds the file to reclaim the freed space, but SQLite rejects VACUUM
      // inside a transaction, so it is skipped when this call is nested in an outer transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Each DAO maps to an empty list, so no DAO declares type converter classes that Room must
   * supply.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(ProfilesDao::class.java, emptyList())
    _typeConvertersMap.put(SavedItemsDao::class.java, emptyList())
    _typeConvertersMap.put(UserDao::class.java, emptyList())
    _typeConvertersMap.put(DisposedSurveysDao::class.java, emptyList())
    _typeConvertersMap.put(SearchHistoryDao::class.java, emptyList())
    return _typeConvertersMap
  }

  /**
   * The set is empty, because the automatic migration listed below needs no spec class.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // The only automatic step goes from version 18 to 19; this list names no other pair of
    // versions.
    _autoMigrations.add(AppDatabase_AutoMigration_18_19_Impl(18, 19))
    return _autoMigrations
  }

  /**
   * Returns the same instance on every call, built on the first call.
   */
  public override fun profilesDao(): ProfilesDao = `profilesDaoImpl`.value

  public override fun savedItemsDao(): SavedItemsDao = `savedItemsDaoImpl`.value

  public override fun userDao(): UserDao = `userDaoImpl`.value

  public override fun disposedSurveysDao(): DisposedSurveysDao = `disposedSurveysDaoImpl`.value

  public override fun searchHistoryDao(): SearchHistoryDao = `searchHistoryDaoImpl`.value
}
