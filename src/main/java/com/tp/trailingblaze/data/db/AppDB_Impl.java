/*
 * Opens the app's SQLite store through Room with three tables, challenge_data, race_data and
 * race_flag_data, at schema version 2. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops and checks those tables. Its onOpen stores the open database and starts the
 * invalidation tracker, which createInvalidationTracker builds for the same three tables.
 * clearAllTables empties all three in one transaction and then compacts the file. The three DAO
 * accessors each build one implementation lazily and share it across threads through volatile
 * fields.
 */
package com.tp.trailingblaze.data.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.tp.trailingblaze.data.db.dao.ChallengeDAO;
import com.tp.trailingblaze.data.db.dao.ChallengeDAO_Impl;
import com.tp.trailingblaze.data.db.dao.RaceDataDAO;
import com.tp.trailingblaze.data.db.dao.RaceDataDAO_Impl;
import com.tp.trailingblaze.data.db.dao.RaceFlagDataDAO;
import com.tp.trailingblaze.data.db.dao.RaceFlagDataDAO_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class AppDB_Impl extends AppDB {
  /**
   * Written once, under the lock in challengeDao. It is volatile so a thread reading it without
   * the lock sees a fully built DAO; the two fields below follow the same rule.
   */
  private volatile ChallengeDAO _challengeDAO;

  private volatile RaceDataDAO _raceDataDAO;

  private volatile RaceFlagDataDAO _raceFlagDataDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 passed to Delegate is the schema version that RoomOpenHelper records for this
    // database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Twenty-one columns with latLongId as the key and raceId as the only NOT NULL column;
        // validateMigration expects exactly these names, types and nullability.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `challenge_data` (`latLongId` INTEGER, `latitude` TEXT, `longitude` TEXT, `locationName` TEXT, `checkPointTypeId` INTEGER, `checkPointType` TEXT, `checkPointTargetPoint` INTEGER, `speedlimit` INTEGER, `geoCircle` INTEGER, `orderId` INTEGER, `pointsRewardPerCheckPoint` INTEGER, `clue` TEXT, `helpTypeId` TEXT, `helpWords` TEXT, `helpLat` TEXT, `helpLong` TEXT, `helpPenality` INTEGER, `locationVisible` INTEGER, `qrCodeData` TEXT, `speedLimitBreakCountAllowed` INTEGER, `raceId` INTEGER NOT NULL, PRIMARY KEY(`latLongId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `race_data` (`latLongId` INTEGER, `racerId` INTEGER, `timestamp` INTEGER, `speedLimitBreakCount` INTEGER, `checkPointTargetPoint` INTEGER, `syncedStatus` INTEGER NOT NULL, `raceId` INTEGER NOT NULL, PRIMARY KEY(`latLongId`))");
        // Composite key of raceId, racerId and statusId, so there is one row per status per racer
        // per race, and a second insert of the same triple collides on the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `race_flag_data` (`racerId` INTEGER NOT NULL, `statusId` INTEGER NOT NULL, `timeStamp` INTEGER, `syncedStatus` INTEGER NOT NULL, `raceId` INTEGER NOT NULL, PRIMARY KEY(`raceId`, `racerId`, `statusId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps a single row in room_master_table, holding
        // the same identity hash that is passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f3720765e1738c9cf631f0e69a982763\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the three data tables but leaves room_master_table in place.
        _db.execSQL("DROP TABLE IF EXISTS `challenge_data`");
        _db.execSQL("DROP TABLE IF EXISTS `race_data`");
        _db.execSQL("DROP TABLE IF EXISTS `race_flag_data`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null, so it is checked before iterating.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker is initialized before any callback's
        // onOpen runs, so those callbacks see the database already in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column takes a name, a type, a notNull flag and a primary key position, where 0
        // means the column is not part of the key; here latLongId, at position 1, is the only key
        // column.
        final HashMap<String, TableInfo.Column> _columnsChallengeData = new HashMap<String, TableInfo.Column>(21);
        _columnsChallengeData.put("latLongId", new TableInfo.Column("latLongId", "INTEGER", false, 1));
        _columnsChallengeData.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0));
        _columnsChallengeData.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0));
        _columnsChallengeData.put("locationName", new TableInfo.Column("locationName", "TEXT", false, 0));
        _columnsChallengeData.put("checkPointTypeId", new TableInfo.Column("checkPointTypeId", "INTEGER", false, 0));
        _columnsChallengeData.put("checkPointType", new TableInfo.Column("checkPointType", "TEXT", false, 0));
        _columnsChallengeData.put("checkPointTargetPoint", new TableInfo.Column("checkPointTargetPoint", "INTEGER", false, 0));
        _columnsChallengeData.put("speedlimit", new TableInfo.Column("speedlimit", "INTEGER", false, 0));
        _columnsChallengeData.put("geoCircle", new TableInfo.Column("geoCircle", "INTEGER", false, 0));
        _columnsChallengeData.put("orderId", new TableInfo.Column("orderId", "INTEGER", false, 0));
        _columnsChallengeData.put("pointsRewardPerCheckPoint", new TableInfo.Column("pointsRewardPerCheckPoint", "INTEGER", false, 0));
        _columnsChallengeData.put("clue", new TableInfo.Column("clue", "TEXT", false, 0));
        _columnsChallengeData.put("helpTypeId", new TableInfo.Column("helpTypeId", "TEXT", false, 0));
        _columnsChallengeData.put("helpWords", new TableInfo.Column("helpWords", "TEXT", false, 0));
        _columnsChallengeData.put("helpLat", new TableInfo.Column("helpLat", "TEXT", false, 0));
        _columnsChallengeData.put("helpLong", new TableInfo.Column("helpLong", "TEXT", false, 0));
        _columnsChallengeData.put("helpPenality", new TableInfo.Column("helpPenality", "INTEGER", false, 0));
        _columnsChallengeData.put("locationVisible", new TableInfo.Column("locationVisible", "INTEGER", false, 0));
        _columnsChallengeData.put("qrCodeData", new TableInfo.Column("qrCodeData", "TEXT", false, 0));
        _columnsChallengeData.put("speedLimitBreakCountAllowed", new TableInfo.Column("speedLimitBreakCountAllowed", "INTEGER", false, 0));
        _columnsChallengeData.put("raceId", new TableInfo.Column("raceId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChallengeData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChallengeData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChallengeData = new TableInfo("challenge_data", _columnsChallengeData, _foreignKeysChallengeData, _indicesChallengeData);
        // TableInfo.read loads the table's shape as it is stored in the file; if that differs from
        // the expected shape built above, IllegalStateException reports both.
        final TableInfo _existingChallengeData = TableInfo.read(_db, "challenge_data");
        if (! _infoChallengeData.equals(_existingChallengeData)) {
          throw new IllegalStateException("Migration didn't properly handle challenge_data(com.tp.trailingblaze.model.challenge.CheckPoint).\n"
                  + " Expected:\n" + _infoChallengeData + "\n"
                  + " Found:\n" + _existingChallengeData);
        }
        final HashMap<String, TableInfo.Column> _columnsRaceData = new HashMap<String, TableInfo.Column>(7);
        _columnsRaceData.put("latLongId", new TableInfo.Column("latLongId", "INTEGER", false, 1));
        _columnsRaceData.put("racerId", new TableInfo.Column("racerId", "INTEGER", false, 0));
        _columnsRaceData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0));
        _columnsRaceData.put("speedLimitBreakCount", new TableInfo.Column("speedLimitBreakCount", "INTEGER", false, 0));
        _columnsRaceData.put("checkPointTargetPoint", new TableInfo.Column("checkPointTargetPoint", "INTEGER", false, 0));
        // syncedStatus and raceId are marked not null, matching NOT NULL in the race_data DDL in
        // createAllTables.
        _columnsRaceData.put("syncedStatus", new TableInfo.Column("syncedStatus", "INTEGER", true, 0));
        _columnsRaceData.put("raceId", new TableInfo.Column("raceId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRaceData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRaceData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRaceData = new TableInfo("race_data", _columnsRaceData, _foreignKeysRaceData, _indicesRaceData);
        final TableInfo _existingRaceData = TableInfo.read(_db, "race_data");
        if (! _infoRaceData.equals(_existingRaceData)) {
          throw new IllegalStateException("Migration didn't properly handle race_data(com.tp.trailingblaze.model.challenge.RaceData).\n"
                  + " Expected:\n" + _infoRaceData + "\n"
                  + " Found:\n" + _existingRaceData);
        }
        final HashMap<String, TableInfo.Column> _columnsRaceFlagData = new HashMap<String, TableInfo.Column>(5);
        // Key positions give the order of the composite key: raceId 1, racerId 2, statusId 3,
        // matching PRIMARY KEY(raceId, racerId, statusId). Changing only one side makes validation
        // throw.
        _columnsRaceFlagData.put("racerId", new TableInfo.Column("racerId", "INTEGER", true, 2));
        _columnsRaceFlagData.put("statusId", new TableInfo.Column("statusId", "INTEGER", true, 3));
        _columnsRaceFlagData.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", false, 0));
        _columnsRaceFlagData.put("syncedStatus", new TableInfo.Column("syncedStatus", "INTEGER", true, 0));
        _columnsRaceFlagData.put("raceId", new TableInfo.Column("raceId", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRaceFlagData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRaceFlagData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRaceFlagData = new TableInfo("race_flag_data", _columnsRaceFlagData, _foreignKeysRaceFlagData, _indicesRaceFlagData);
        final TableInfo _existingRaceFlagData = TableInfo.read(_db, "race_flag_data");
        if (! _infoRaceFlagData.equals(_existingRaceFlagData)) {
          throw new IllegalStateException("Migration didn't properly handle race_flag_data(com.tp.trailingblaze.model.challenge.RaceFlagData).\n"
                  + " Expected:\n" + _infoRaceFlagData + "\n"
                  + " Found:\n" + _existingRaceFlagData);
        }
      }
    }, "f3720765e1738c9cf631f0e69a982763", "cfac68f236eb90482a739df551027ec1");
    // The helper is built from the configuration's name and factory with this callback, so table
    // creation and the checks above run when the database is opened through it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists the tables the tracker watches; a new table must be added here as well for its changes
    // to be tracked.
    return new InvalidationTracker(this, "challenge_data","race_data","race_flag_data");
  }

  @Override
  public void clearAllTables() {
    // Prevents the blocking deletes and VACUUM below from running on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together or not at all; without setTransactionSuccessful,
      // endTransaction rolls them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `challenge_data`");
      _db.execSQL("DELETE FROM `race_data`");
      _db.execSQL("DELETE FROM `race_flag_data`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, after the transaction has ended. The cursor is closed at once because
      // only the checkpoint's side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so the step is skipped while an outer
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ChallengeDAO challengeDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second null test
    // under the lock stops two threads from each building a ChallengeDAO_Impl.
    if (_challengeDAO != null) {
      return _challengeDAO;
    } else {
      synchronized(this) {
        if(_challengeDAO == null) {
          _challengeDAO = new ChallengeDAO_Impl(this);
        }
        return _challengeDAO;
      }
    }
  }

  @Override
  public RaceDataDAO raceDataDao() {
    // Same pattern for RaceDataDAO, giving one instance per database object.
    if (_raceDataDAO != null) {
      return _raceDataDAO;
    } else {
      synchronized(this) {
        if(_raceDataDAO == null) {
          _raceDataDAO = new RaceDataDAO_Impl(this);
        }
        return _raceDataDAO;
      }
    }
  }

  @Override
  public RaceFlagDataDAO raceFlagDataDao() {
    // Same pattern for RaceFlagDataDAO, giving one instance per database object.
    if (_raceFlagDataDAO != null) {
      return _raceFlagDataDAO;
    } else {
      synchronized(this) {
        if(_raceFlagDataDAO == null) {
          _raceFlagDataDAO = new RaceFlagDataDAO_Impl(this);
        }
        return _raceFlagDataDAO;
      }
    }
  }
}
