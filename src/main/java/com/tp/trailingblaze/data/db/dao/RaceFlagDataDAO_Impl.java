/*
 * Implements the race flag DAO on a Room database. The constructor builds one insertion adapter,
 * one update adapter and two reusable delete statements, and every write then runs through them
 * inside a begin, mark-successful, end transaction, so a failure part way rolls the change back.
 * Reads bind the race id into a pooled query, walk the cursor and rebuild RaceFlagData objects,
 * turning a NULL timeStamp into a null Long. Updates find rows by raceId, racerId and statusId
 * together, and the unsynced queries select rows whose syncedStatus is 0.
 */
package com.tp.trailingblaze.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.tp.trailingblaze.model.challenge.RaceFlagData;

import java.util.ArrayList;
import java.util.List;

public class RaceFlagDataDAO_Impl extends RaceFlagDataDAO {
  /**
   * All adapters and statements below are tied to this database, and every transaction and query
   * in this class goes through it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfRaceFlagData;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfRaceFlagData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteChallengeByRaceId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteChallenges;

  public RaceFlagDataDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRaceFlagData = new EntityInsertionAdapter<RaceFlagData>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip a row that breaks a uniqueness or key constraint instead of
        // throwing, so inserting an existing flag leaves the stored row as it was.
        return "INSERT OR IGNORE INTO `race_flag_data`(`racerId`,`statusId`,`timeStamp`,`syncedStatus`,`raceId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RaceFlagData value) {
        // The bind positions 1 to 5 must follow the column order in the INSERT column list above.
        stmt.bindLong(1, value.getRacerId());
        stmt.bindLong(2, value.getStatusId());
        // timeStamp is a boxed Long that may be null; it is written as SQL NULL because unboxing
        // it for bindLong would throw NullPointerException.
        if (value.getTimeStamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTimeStamp());
        }
        stmt.bindLong(4, value.getSyncedStatus());
        stmt.bindLong(5, value.getRaceId());
      }
    };
    this.__updateAdapterOfRaceFlagData = new EntityDeletionOrUpdateAdapter<RaceFlagData>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause gets the object's own raceId, racerId and statusId, so an update can
        // change only timeStamp and syncedStatus on the row that already has those three values.
        // For example, an object with raceId 5, racerId 2 and statusId 3 touches only that row,
        // and nothing changes if no such row exists. OR ABORT makes a constraint conflict throw.
        return "UPDATE OR ABORT `race_flag_data` SET `racerId` = ?,`statusId` = ?,`timeStamp` = ?,`syncedStatus` = ?,`raceId` = ? WHERE `raceId` = ? AND `racerId` = ? AND `statusId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RaceFlagData value) {
        stmt.bindLong(1, value.getRacerId());
        stmt.bindLong(2, value.getStatusId());
        if (value.getTimeStamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTimeStamp());
        }
        stmt.bindLong(4, value.getSyncedStatus());
        stmt.bindLong(5, value.getRaceId());
        // Positions 6 to 8 feed the WHERE clause, not the SET list.
        stmt.bindLong(6, value.getRaceId());
        stmt.bindLong(7, value.getRacerId());
        stmt.bindLong(8, value.getStatusId());
      }
    };
    // A shared statement is compiled once and reused; every acquire must be matched by a release.
    this.__preparedStmtOfDeleteChallengeByRaceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from race_flag_data WHERE raceId= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChallenges = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from race_flag_data";
        return _query;
      }
    };
  }

  @Override
  public void insert(RaceFlagData flagData) {
    // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRaceFlagData.insert(flagData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<RaceFlagData> flagDatas) {
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction, so an exception discards every row in it.
      // Rows that only conflict are skipped by OR IGNORE, and the rest are kept.
      __insertionAdapterOfRaceFlagData.insert(flagDatas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(RaceFlagData raceFlagData) {
    __db.beginTransaction();
    try {
      __updateAdapterOfRaceFlagData.handle(raceFlagData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<RaceFlagData> raceDatas) {
    __db.beginTransaction();
    try {
      // Each object is updated by its own key; objects with no matching row are passed over
      // without error.
      __updateAdapterOfRaceFlagData.handleMultiple(raceDatas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteChallengeByRaceId(int raceId) {
    // The statement is acquired before the transaction and released after it ends, in finally, so
    // it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChallengeByRaceId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, raceId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteChallengeByRaceId.release(_stmt);
    }
  }

  @Override
  public void deleteChallenges() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChallenges.acquire();
    __db.beginTransaction();
    try {
      // There is no WHERE clause, so this empties race_flag_data for every race.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteChallenges.release(_stmt);
    }
  }

  @Override
  public List<RaceFlagData> getRaceDataByRaceId(int raceId) {
    final String _sql = "SELECT * from race_flag_data WHERE raceId= ?";
    // The pooled query has one argument slot for raceId and is handed back in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, raceId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name instead of relying on the column order of SELECT *; a
      // missing column throws IllegalArgumentException.
      final int _cursorIndexOfRacerId = _cursor.getColumnIndexOrThrow("racerId");
      final int _cursorIndexOfStatusId = _cursor.getColumnIndexOrThrow("statusId");
      final int _cursorIndexOfTimeStamp = _cursor.getColumnIndexOrThrow("timeStamp");
      final int _cursorIndexOfSyncedStatus = _cursor.getColumnIndexOrThrow("syncedStatus");
      final int _cursorIndexOfRaceId = _cursor.getColumnIndexOrThrow("raceId");
      // The list is presized to the row count, so a race with no rows returns an empty list, not
      // null.
      final List<RaceFlagData> _result = new ArrayList<RaceFlagData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RaceFlagData _item;
        final int _tmpRaceId;
        _tmpRaceId = _cursor.getInt(_cursorIndexOfRaceId);
        // raceId is given through the constructor, and the other columns are set afterwards.
        _item = new RaceFlagData(_tmpRaceId);
        final int _tmpRacerId;
        _tmpRacerId = _cursor.getInt(_cursorIndexOfRacerId);
        _item.setRacerId(_tmpRacerId);
        final int _tmpStatusId;
        _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        _item.setStatusId(_tmpStatusId);
        final Long _tmpTimeStamp;
        // NULL is checked first so that a missing timestamp comes back as null instead of being
        // read as a number.
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        }
        _item.setTimeStamp(_tmpTimeStamp);
        final int _tmpSyncedStatus;
        _tmpSyncedStatus = _cursor.getInt(_cursorIndexOfSyncedStatus);
        _item.setSyncedStatus(_tmpSyncedStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every path, including exceptions, so the cursor is closed and the query goes back
      // to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RaceFlagData> getRaceDataByRaceIdUnSynced(int raceId) {
    // Uses the same row mapping as getRaceDataByRaceId but keeps only rows with syncedStatus 0.
    final String _sql = "SELECT * from race_flag_data WHERE raceId= ? AND syncedStatus=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, raceId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfRacerId = _cursor.getColumnIndexOrThrow("racerId");
      final int _cursorIndexOfStatusId = _cursor.getColumnIndexOrThrow("statusId");
      final int _cursorIndexOfTimeStamp = _cursor.getColumnIndexOrThrow("timeStamp");
      final int _cursorIndexOfSyncedStatus = _cursor.getColumnIndexOrThrow("syncedStatus");
      final int _cursorIndexOfRaceId = _cursor.getColumnIndexOrThrow("raceId");
      final List<RaceFlagData> _result = new ArrayList<RaceFlagData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RaceFlagData _item;
        final int _tmpRaceId;
        _tmpRaceId = _cursor.getInt(_cursorIndexOfRaceId);
        _item = new RaceFlagData(_tmpRaceId);
        final int _tmpRacerId;
        _tmpRacerId = _cursor.getInt(_cursorIndexOfRacerId);
        _item.setRacerId(_tmpRacerId);
        final int _tmpStatusId;
        _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        _item.setStatusId(_tmpStatusId);
        final Long _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        }
        _item.setTimeStamp(_tmpTimeStamp);
        final int _tmpSyncedStatus;
        _tmpSyncedStatus = _cursor.getInt(_cursorIndexOfSyncedStatus);
        _item.setSyncedStatus(_tmpSyncedStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getDistRaceIds() {
    // Lists each race that has rows with syncedStatus 0 once. For example, rows (race 4, status
    // 0), (race 4, status 0) and (race 7, status 1) give [4].
    final String _sql = "SELECT DISTINCT(raceId) from race_flag_data WHERE syncedStatus=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // The single result column is read by position 0; a NULL raceId becomes a null entry in
        // the list.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
