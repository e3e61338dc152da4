/*
 * Implements the database for Room. It builds the invalidation tracker over the app's tables,
 * creates the SQLite open helper with EventStoreCallback as the delegate, clears tables on request
 * and tells Room which type converters each DAO needs. Each DAO is created lazily by its getter
 * under a lock on the database and cached in a volatile field, so all callers share one instance
 * per database object.
 */
package com.dralatia.library.persistence

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.range.SponsorsConverter
import app.range.LeaderboardCategoriesConverter
import location.dao.ClubQueries
import app.assignment3.ActivitiesConverter
import dao.ClubItem
import app.persistence.DaoHolder
import app.db.access.DaoProvider
import location.dao.DaoRegistry
import location.dao.LocationDaoImpl
import location.dao.SessionQueries
import location.dao.ShotDaoImpl
import delegate.EventStoreCallback
import app.insight.InsightTypeHolder
import app.data.converter.OffsetDateTimeTypeConverter
import location.dao.LazyDaoHolder
import java.util.Arrays
import java.util.Collections
import location.dao.CourseDao

class AppDatabase_Impl : AppDatabase() {
  @Volatile
  private var coursePlanDao: ShotDaoImpl? = null

  @Volatile
  private var gameDao: LazyDaoHolder? = null

  @Volatile
  private var configDao: DaoRegistry? = null

  @Volatile
  private var rangeDao: CourseDao? = null

  @Volatile
  private var bridgeDao: SessionQueries? = null

  @Volatile
  private var assessmentDao: ClubQueries? = null

  @Volatile
  private var assignmentDao: LocationDaoImpl? = null

  @Volatile
  private var eventDao: DaoHolder? = null

  @Volatile
  private var syncDao: DaoProvider? = null

  @Volatile
  private var clubDao: ClubItem? = null

  override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty because no shadow tables or views are tracked, so writes to the fifteen
    // tables named below are the ones observers can be told about.
    val _shadowTablesMap = HashMap<String, String>(0)
    val _viewTables = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "games", "shots", "clubs", "virtual_courses",
        "virtual_tees", "club_game_bridge", "approach_shot_courses", "driving_challenge_configurations",
        "assessment_configurations", "driving_challenge_courses", "closest_to_pin_configuration", "ranges",
        "pga_show_game_details", "events", "assignments")
  }

  /**
   * Keeps the opened database as Room's mDatabase, as Room's generated onOpen does: isOpen and the
   * invalidation tracker read it, so observed queries hear of writes only once it is set.
   */
  fun onOpened(db: androidx.sqlite.db.SupportSQLiteDatabase) {
    mDatabase = db
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The two strings are passed as RoomOpenHelper's identity and legacy hashes, which it checks
    // against the hash stored in the opened database. EventStoreCallback(this) is the delegate it
    // calls back into.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, EventStoreCallback(this),
            "765e3db3ee31362dbdeca8371a338d21", "7984c01f039f3808c70c93b1a520ce59")
    val _helperConfiguration: SupportSQLiteOpenHelper.Configuration =
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                    .callback(_openCallback).build()
    return config.sqliteOpenHelperFactory.create(_helperConfiguration)
  }

  override fun clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, because the deletes and
    // the VACUUM below block.
    super.assertNotMainThread()
    val _db = super.openHelper.writableDatabase
    try {
      // All deletes share one transaction. If one fails, setTransactionSuccessful is skipped and
      // endTransaction rolls back every table, instead of leaving some cleared.
      super.beginTransaction()
      // The tables cleared here come from EventStoreCallback.TABLES, not from the tracker's list.
      for (table in EventStoreCallback.TABLES) {
        _db.execSQL("DELETE FROM `$table`")
      }
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Runs even after a failure. The checkpoint first writes the WAL back into the main file.
      // VACUUM is skipped while an outer transaction is still open, since SQLite refuses VACUUM
      // inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    // No auto-migrations exist, so Room gets an empty list here and needs no AutoMigrationSpec
    // instances.
    return ArrayList()
  }

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

  /**
   * Maps each DAO class to the converter classes it relies on, where an empty list means none.
   * Three DAOs list converters: LazyDaoHolder has one, and DaoProvider and ClubItem have two each.
   * The other seven list none.
   */
  override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: MutableMap<Class<out Any>, List<Class<out Any>>> = hashMapOf()
    _typeConvertersMap[ShotDaoImpl::class.java] = Collections.emptyList()
    _typeConvertersMap[LazyDaoHolder::class.java] =
        Arrays.asList(InsightTypeHolder::class.java)
    _typeConvertersMap[DaoRegistry::class.java] = Collections.emptyList()
    _typeConvertersMap[CourseDao::class.java] = Collections.emptyList()
    _typeConvertersMap[SessionQueries::class.java] = Collections.emptyList()
    _typeConvertersMap[DaoProvider::class.java] =
        Arrays.asList(SponsorsConverter::class.java, LeaderboardCategoriesConverter::class.java)
    _typeConvertersMap[LocationDaoImpl::class.java] = Collections.emptyList()
    _typeConvertersMap[DaoHolder::class.java] = Collections.emptyList()
    _typeConvertersMap[ClubQueries::class.java] = Collections.emptyList()
    _typeConvertersMap[ClubItem::class.java] = Arrays.asList(OffsetDateTimeTypeConverter::class.java, ActivitiesConverter::class.java)
    return _typeConvertersMap
  }

  override fun getClubDao(): ClubItem {
    // Fast path: once the DAO exists, it is returned without taking the lock.
    clubDao?.let { return it }
    // Locks on the database itself, the same monitor every getter here uses. The null check is
    // repeated because another thread may have created the DAO between the unlocked read and
    // taking the lock, so each DAO is built at most once.
    return synchronized(this) {
      if (clubDao == null) {
        clubDao = ClubItem(this)
      }
      // Cannot be null here, because the field was either already set or was just assigned while
      // holding the lock.
      clubDao!!
    }
  }

  override fun getAssessmentDao(): ClubQueries {
    assessmentDao?.let { return it }
    return synchronized(this) {
      if (assessmentDao == null) {
        assessmentDao = ClubQueries(this)
      }
      assessmentDao!!
    }
  }

  override fun getBridgeDao(): SessionQueries {
    bridgeDao?.let { return it }
    return synchronized(this) {
      if (bridgeDao == null) {
        bridgeDao = SessionQueries(this)
      }
      bridgeDao!!
    }
  }

  override fun getConfigDao(): DaoRegistry {
    configDao?.let { return it }
    return synchronized(this) {
      if (configDao == null) {
        configDao = DaoRegistry(this)
      }
      configDao!!
    }
  }

  override fun getRangeDao(): CourseDao {
    rangeDao?.let { return it }
    return synchronized(this) {
      if (rangeDao == null) {
        rangeDao = CourseDao(this)
      }
      rangeDao!!
    }
  }

  /**
   * Same double-checked creation. DaoProvider is listed with SponsorsConverter and
   * LeaderboardCategoriesConverter as required converters.
   */
  override fun getSyncDao(): DaoProvider {
    syncDao?.let { return it }
    return synchronized(this) {
      if (syncDao == null) {
        syncDao = DaoProvider(this)
      }
      syncDao!!
    }
  }

  /**
   * LazyDaoHolder is created the same way and is listed as needing InsightTypeHolder.
   */
  override fun getGameDao(): LazyDaoHolder {
    gameDao?.let { return it }
    return synchronized(this) {
      if (gameDao == null) {
        gameDao = LazyDaoHolder(this)
      }
      gameDao!!
    }
  }

  override fun getEventDao(): DaoHolder {
    eventDao?.let { return it }
    return synchronized(this) {
      if (eventDao == null) {
        eventDao = DaoHolder(this)
      }
      eventDao!!
    }
  }

  override fun getAssignmentDao(): LocationDaoImpl {
    assignmentDao?.let { return it }
    return synchronized(this) {
      if (assignmentDao == null) {
        assignmentDao = LocationDaoImpl(this)
      }
      assignmentDao!!
    }
  }

  override fun getCoursePlanDao(): ShotDaoImpl {
    coursePlanDao?.let { return it }
    return synchronized(this) {
      if (coursePlanDao == null) {
        coursePlanDao = ShotDaoImpl(this)
      }
      coursePlanDao!!
    }
  }
}
