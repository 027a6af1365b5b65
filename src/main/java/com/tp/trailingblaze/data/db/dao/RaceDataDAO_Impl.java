/*
 * Stores and reads RaceData rows in the race_data table for RaceDataDAO through a RoomDatabase.
 * Writes go through an insertion adapter, an update adapter or shared delete statements. Each
 * write runs inside a transaction that commits only if setTransactionSuccessful is reached before
 * endTransaction; otherwise it rolls back. Reads bind their parameters into a RoomSQLiteQuery,
 * walk the cursor and rebuild each RaceData column by column, turning SQL NULL into Java null for
 * the nullable fields. The syncedStatus column links the methods: the unsynced queries select rows
 * where it is 0, and updateSyncStatus sets chosen rows to 1, which removes them from those
 * results.
 */
package com.tp.trailingblaze.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import com.tp.trailingblaze.model.challenge.RaceData;

import java.util.ArrayList;
import java.util.List;

public class RaceDataDAO_Impl extends RaceDataDAO {
    /**
     * Database that every statement, query and transaction in this class runs against; the
     * adapters and shared statements are all bound to it.
     */
    private final RoomDatabase __db;
    /**
     * Turns a RaceData into one INSERT OR IGNORE row; used by both insert overloads.
     */
    private final EntityInsertionAdapter __insertionAdapterOfRaceData;
    /**
     * Turns a RaceData into an UPDATE keyed by latLongId; used by update for each element of a
     * list.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfRaceData;
    /**
     * Delete-by-race statement shared across calls; each use must pair acquire with release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteChallengeByRaceId;
    /**
     * Statement that empties race_data, shared and reused with the same acquire/release pairing.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteChallenges;

    /**
     * Builds the adapters and shared statements once, so later calls reuse them instead of
     * creating new SQL objects on each call.
     */
    public RaceDataDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRaceData = new EntityInsertionAdapter<RaceData>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE means a row that breaks a uniqueness or key constraint is skipped
                // without an error, so inserting a point whose key already exists leaves the
                // stored row unchanged rather than replacing it.
                return "INSERT OR IGNORE INTO `race_data`(`latLongId`,`racerId`,`timestamp`,`speedLimitBreakCount`,`checkPointTargetPoint`,`syncedStatus`,`raceId`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RaceData value) {
                if (value.getLatLongId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getLatLongId());
                }
                if (value.getRacerId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getRacerId());
                }
                if (value.getTimeStampLong() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getTimeStampLong());
                }
                if (value.getSpeedLimitBreakCount() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getSpeedLimitBreakCount());
                }
                if (value.getCheckPointTargetPoint() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getCheckPointTargetPoint());
                }
                // syncedStatus and raceId are bound with no null check, which matches the queries
                // below reading them back as plain ints.
                stmt.bindLong(6, value.getSyncedStatus());
                stmt.bindLong(7, value.getRaceId());
            }
        };
        this.__updateAdapterOfRaceData = new EntityDeletionOrUpdateAdapter<RaceData>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw. The exception leaves update()
                // before setTransactionSuccessful, so the whole batch rolls back.
                return "UPDATE OR ABORT `race_data` SET `latLongId` = ?,`racerId` = ?,`timestamp` = ?,`speedLimitBreakCount` = ?,`checkPointTargetPoint` = ?,`syncedStatus` = ?,`raceId` = ? WHERE `latLongId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RaceData value) {
                if (value.getLatLongId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getLatLongId());
                }
                if (value.getRacerId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getRacerId());
                }
                if (value.getTimeStampLong() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getTimeStampLong());
                }
                if (value.getSpeedLimitBreakCount() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getSpeedLimitBreakCount());
                }
                if (value.getCheckPointTargetPoint() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getCheckPointTargetPoint());
                }
                stmt.bindLong(6, value.getSyncedStatus());
                stmt.bindLong(7, value.getRaceId());
                // The WHERE key is the same latLongId used in SET, so a row is rewritten in place.
                // When latLongId is null, the clause becomes latLongId = NULL, which matches no
                // row in SQL, so that entity updates nothing.
                if (value.getLatLongId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getLatLongId());
                }
            }
        };
        // The single placeholder takes the race id at call time, removing every row of that race.
        this.__preparedStmtOfDeleteChallengeByRaceId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE from race_data WHERE raceId= ?";
                return _query;
            }
        };
        // Has no WHERE clause, so executing it removes every row in race_data.
        this.__preparedStmtOfDeleteChallenges = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE from race_data";
                return _query;
            }
        };
    }

    /**
     * Inserts one row in its own transaction. If the adapter throws, endTransaction runs without
     * the success mark and nothing is written.
     */
    @Override
    public void insert(final RaceData raceDatas) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfRaceData.insert(raceDatas);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts the whole list in one transaction, so an exception part way leaves none of the list
     * stored. Rows skipped by OR IGNORE do not stop the others. An empty list commits an empty
     * transaction.
     */
    @Override
    public void insert(final List<RaceData> raceDatas) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfRaceData.insert(raceDatas);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * handleMultiple issues one UPDATE per element inside this single transaction. An element
     * whose latLongId matches no row changes nothing and raises no error.
     */
    @Override
    public void update(final List<RaceData> raceData) {
        __db.beginTransaction();
        try {
            __updateAdapterOfRaceData.handleMultiple(raceData);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes all rows for raceId. A raceId with no rows deletes nothing and still commits.
     */
    @Override
    public void deleteChallengeByRaceId(int raceId) {
        // The statement is acquired before the transaction opens and released in the finally block
        // after endTransaction, so it goes back to the shared pool even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChallengeByRaceId.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // Index 1 is the only placeholder in the shared DELETE text.
            _stmt.bindLong(_argIndex, raceId);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteChallengeByRaceId.release(_stmt);
        }
    }

    /**
     * Empties race_data in one transaction, using the same acquire, execute, release order as the
     * delete by race id.
     */
    @Override
    public void deleteChallenges() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChallenges.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteChallenges.release(_stmt);
        }
    }

    /**
     * Returns every row for race id. Column positions are looked up by name once before the loop,
     * and getColumnIndexOrThrow throws if the table lacks one. A race with no rows gives an empty
     * list, never null.
     */
    @Override
    public List<RaceData> getRaceDataByRaceId(int id) {
        final String _sql = "SELECT * from race_data WHERE raceId= ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfLatLongId = _cursor.getColumnIndexOrThrow("latLongId");
            final int _cursorIndexOfRacerId = _cursor.getColumnIndexOrThrow("racerId");
            // The column is named timestamp in SQL but maps to the TimeStampLong property of
            // RaceData.
            final int _cursorIndexOfTimeStampLong = _cursor.getColumnIndexOrThrow("timestamp");
            final int _cursorIndexOfSpeedLimitBreakCount = _cursor.getColumnIndexOrThrow("speedLimitBreakCount");
            final int _cursorIndexOfCheckPointTargetPoint = _cursor.getColumnIndexOrThrow("checkPointTargetPoint");
            final int _cursorIndexOfSyncedStatus = _cursor.getColumnIndexOrThrow("syncedStatus");
            final int _cursorIndexOfRaceId = _cursor.getColumnIndexOrThrow("raceId");
            // Sized to the cursor's row count so the list does not grow while rows are added.
            final List<RaceData> _result = new ArrayList<RaceData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final RaceData _item;
                final int _tmpRaceId;
                // raceId is read first because RaceData is built from it through the constructor;
                // every other column is applied through setters afterwards.
                _tmpRaceId = _cursor.getInt(_cursorIndexOfRaceId);
                _item = new RaceData(_tmpRaceId);
                final Integer _tmpLatLongId;
                // getInt cannot tell a stored NULL from a stored 0, so isNull is checked first to
                // keep null distinct from zero.
                if (_cursor.isNull(_cursorIndexOfLatLongId)) {
                    _tmpLatLongId = null;
                } else {
                    _tmpLatLongId = _cursor.getInt(_cursorIndexOfLatLongId);
                }
                _item.setLatLongId(_tmpLatLongId);
                final Integer _tmpRacerId;
                if (_cursor.isNull(_cursorIndexOfRacerId)) {
                    _tmpRacerId = null;
                } else {
                    _tmpRacerId = _cursor.getInt(_cursorIndexOfRacerId);
                }
                _item.setRacerId(_tmpRacerId);
                final Long _tmpTimeStampLong;
                if (_cursor.isNull(_cursorIndexOfTimeStampLong)) {
                    _tmpTimeStampLong = null;
                } else {
                    _tmpTimeStampLong = _cursor.getLong(_cursorIndexOfTimeStampLong);
                }
                _item.setTimeStampLong(_tmpTimeStampLong);
                final Integer _tmpSpeedLimitBreakCount;
                if (_cursor.isNull(_cursorIndexOfSpeedLimitBreakCount)) {
                    _tmpSpeedLimitBreakCount = null;
                } else {
                    _tmpSpeedLimitBreakCount = _cursor.getInt(_cursorIndexOfSpeedLimitBreakCount);
                }
                _item.setSpeedLimitBreakCount(_tmpSpeedLimitBreakCount);
                final Integer _tmpCheckPointTargetPoint;
                if (_cursor.isNull(_cursorIndexOfCheckPointTargetPoint)) {
                    _tmpCheckPointTargetPoint = null;
                } else {
                    _tmpCheckPointTargetPoint = _cursor.getInt(_cursorIndexOfCheckPointTargetPoint);
                }
                _item.setCheckPointTargetPoint(_tmpCheckPointTargetPoint);
                // syncedStatus is read as a plain int with no isNull check, the same as raceId.
                final int _tmpSyncedStatus;
                _tmpSyncedStatus = _cursor.getInt(_cursorIndexOfSyncedStatus);
                _item.setSyncedStatus(_tmpSyncedStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query in finally frees both even if mapping a
            // row throws part way.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same mapping as getRaceDataByRaceId, limited to rows whose syncedStatus is 0. Rows that
     * updateSyncStatus has marked 1 stop appearing here.
     */
    @Override
    public List<RaceData> getRaceDataByRaceIdUnSynced(int id) {
        // syncedStatus=0 is written into the SQL, so only the race id is bound.
        final String _sql = "SELECT * from race_data WHERE raceId= ? AND syncedStatus=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfLatLongId = _cursor.getColumnIndexOrThrow("latLongId");
            final int _cursorIndexOfRacerId = _cursor.getColumnIndexOrThrow("racerId");
            final int _cursorIndexOfTimeStampLong = _cursor.getColumnIndexOrThrow("timestamp");
            final int _cursorIndexOfSpeedLimitBreakCount = _cursor.getColumnIndexOrThrow("speedLimitBreakCount");
            final int _cursorIndexOfCheckPointTargetPoint = _cursor.getColumnIndexOrThrow("checkPointTargetPoint");
            final int _cursorIndexOfSyncedStatus = _cursor.getColumnIndexOrThrow("syncedStatus");
            final int _cursorIndexOfRaceId = _cursor.getColumnIndexOrThrow("raceId");
            final List<RaceData> _result = new ArrayList<RaceData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final RaceData _item;
                final int _tmpRaceId;
                _tmpRaceId = _cursor.getInt(_cursorIndexOfRaceId);
                _item = new RaceData(_tmpRaceId);
                final Integer _tmpLatLongId;
                if (_cursor.isNull(_cursorIndexOfLatLongId)) {
                    _tmpLatLongId = null;
                } else {
                    _tmpLatLongId = _cursor.getInt(_cursorIndexOfLatLongId);
                }
                _item.setLatLongId(_tmpLatLongId);
                final Integer _tmpRacerId;
                if (_cursor.isNull(_cursorIndexOfRacerId)) {
                    _tmpRacerId = null;
                } else {
                    _tmpRacerId = _cursor.getInt(_cursorIndexOfRacerId);
                }
                _item.setRacerId(_tmpRacerId);
                final Long _tmpTimeStampLong;
                if (_cursor.isNull(_cursorIndexOfTimeStampLong)) {
                    _tmpTimeStampLong = null;
                } else {
                    _tmpTimeStampLong = _cursor.getLong(_cursorIndexOfTimeStampLong);
                }
                _item.setTimeStampLong(_tmpTimeStampLong);
                final Integer _tmpSpeedLimitBreakCount;
                if (_cursor.isNull(_cursorIndexOfSpeedLimitBreakCount)) {
                    _tmpSpeedLimitBreakCount = null;
                } else {
                    _tmpSpeedLimitBreakCount = _cursor.getInt(_cursorIndexOfSpeedLimitBreakCount);
                }
                _item.setSpeedLimitBreakCount(_tmpSpeedLimitBreakCount);
                final Integer _tmpCheckPointTargetPoint;
                if (_cursor.isNull(_cursorIndexOfCheckPointTargetPoint)) {
                    _tmpCheckPointTargetPoint = null;
                } else {
                    _tmpCheckPointTargetPoint = _cursor.getInt(_cursorIndexOfCheckPointTargetPoint);
                }
                _item.setCheckPointTargetPoint(_tmpCheckPointTargetPoint);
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

    /**
     * Lists each race id that still has at least one unsynced row, once. For example, rows (race
     * 5, status 0), (5, 0) and (7, 1) give [5], because race 7 has no row at status 0.
     */
    @Override
    public List<Integer> getDistRaceIds() {
        final String _sql = "SELECT DISTINCT(raceId) from race_data WHERE syncedStatus=0";
        // Zero arguments, since the query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Integer _item;
                // The result has one column, read by position 0. A NULL value is added as null
                // rather than 0 because the list holds Integer.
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

    /**
     * Lists the distinct latLongId values stored for one race, counting synced and unsynced rows
     * alike. If any row has a NULL latLongId, one null entry appears.
     */
    @Override
    public List<Integer> getDistData(int raceId) {
        // DISTINCT folds repeated latLongId values, so rows (race 3, id 10), (3, 10) and (3, 11)
        // give [10, 11].
        final String _sql = "SELECT DISTINCT(latLongId) from race_data WHERE raceId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, raceId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Integer _item;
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

    /**
     * Returns the rows of a race whose checkPointTargetPoint is 0, mapped as in
     * getRaceDataByRaceId. The result can hold several rows or none.
     */
    @Override
    public List<RaceData> getStartCheckPoint(int raceId) {
        // Rows whose checkPointTargetPoint is NULL are left out, because NULL=0 is not true in
        // SQL.
        final String _sql = "SELECT * from race_data WHERE raceId= ? AND checkPointTargetPoint=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, raceId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfLatLongId = _cursor.getColumnIndexOrThrow("latLongId");
            final int _cursorIndexOfRacerId = _cursor.getColumnIndexOrThrow("racerId");
            final int _cursorIndexOfTimeStampLong = _cursor.getColumnIndexOrThrow("timestamp");
            final int _cursorIndexOfSpeedLimitBreakCount = _cursor.getColumnIndexOrThrow("speedLimitBreakCount");
            final int _cursorIndexOfCheckPointTargetPoint = _cursor.getColumnIndexOrThrow("checkPointTargetPoint");
            final int _cursorIndexOfSyncedStatus = _cursor.getColumnIndexOrThrow("syncedStatus");
            final int _cursorIndexOfRaceId = _cursor.getColumnIndexOrThrow("raceId");
            final List<RaceData> _result = new ArrayList<RaceData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final RaceData _item;
                final int _tmpRaceId;
                _tmpRaceId = _cursor.getInt(_cursorIndexOfRaceId);
                _item = new RaceData(_tmpRaceId);
                final Integer _tmpLatLongId;
                if (_cursor.isNull(_cursorIndexOfLatLongId)) {
                    _tmpLatLongId = null;
                } else {
                    _tmpLatLongId = _cursor.getInt(_cursorIndexOfLatLongId);
                }
                _item.setLatLongId(_tmpLatLongId);
                final Integer _tmpRacerId;
                if (_cursor.isNull(_cursorIndexOfRacerId)) {
                    _tmpRacerId = null;
                } else {
                    _tmpRacerId = _cursor.getInt(_cursorIndexOfRacerId);
                }
                _item.setRacerId(_tmpRacerId);
                final Long _tmpTimeStampLong;
                if (_cursor.isNull(_cursorIndexOfTimeStampLong)) {
                    _tmpTimeStampLong = null;
                } else {
                    _tmpTimeStampLong = _cursor.getLong(_cursorIndexOfTimeStampLong);
                }
                _item.setTimeStampLong(_tmpTimeStampLong);
                final Integer _tmpSpeedLimitBreakCount;
                if (_cursor.isNull(_cursorIndexOfSpeedLimitBreakCount)) {
                    _tmpSpeedLimitBreakCount = null;
                } else {
                    _tmpSpeedLimitBreakCount = _cursor.getInt(_cursorIndexOfSpeedLimitBreakCount);
                }
                _item.setSpeedLimitBreakCount(_tmpSpeedLimitBreakCount);
                final Integer _tmpCheckPointTargetPoint;
                if (_cursor.isNull(_cursorIndexOfCheckPointTargetPoint)) {
                    _tmpCheckPointTargetPoint = null;
                } else {
                    _tmpCheckPointTargetPoint = _cursor.getInt(_cursorIndexOfCheckPointTargetPoint);
                }
                _item.setCheckPointTargetPoint(_tmpCheckPointTargetPoint);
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

    /**
     * Returns the rows of a race whose checkPointTargetPoint is 1. The result is a list that may
     * hold zero, one or many rows, not a single checkpoint.
     */
    @Override
    public List<RaceData> getLastCheckPoint(int raceId) {
        // As in getStartCheckPoint, rows with a NULL checkPointTargetPoint never match.
        final String _sql = "SELECT * from race_data WHERE raceId= ? AND checkPointTargetPoint=1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, raceId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfLatLongId = _cursor.getColumnIndexOrThrow("latLongId");
            final int _cursorIndexOfRacerId = _cursor.getColumnIndexOrThrow("racerId");
            final int _cursorIndexOfTimeStampLong = _cursor.getColumnIndexOrThrow("timestamp");
            final int _cursorIndexOfSpeedLimitBreakCount = _cursor.getColumnIndexOrThrow("speedLimitBreakCount");
            final int _cursorIndexOfCheckPointTargetPoint = _cursor.getColumnIndexOrThrow("checkPointTargetPoint");
            final int _cursorIndexOfSyncedStatus = _cursor.getColumnIndexOrThrow("syncedStatus");
            final int _cursorIndexOfRaceId = _cursor.getColumnIndexOrThrow("raceId");
            final List<RaceData> _result = new ArrayList<RaceData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final RaceData _item;
                final int _tmpRaceId;
                _tmpRaceId = _cursor.getInt(_cursorIndexOfRaceId);
                _item = new RaceData(_tmpRaceId);
                final Integer _tmpLatLongId;
                if (_cursor.isNull(_cursorIndexOfLatLongId)) {
                    _tmpLatLongId = null;
                } else {
                    _tmpLatLongId = _cursor.getInt(_cursorIndexOfLatLongId);
                }
                _item.setLatLongId(_tmpLatLongId);
                final Integer _tmpRacerId;
                if (_cursor.isNull(_cursorIndexOfRacerId)) {
                    _tmpRacerId = null;
                } else {
                    _tmpRacerId = _cursor.getInt(_cursorIndexOfRacerId);
                }
                _item.setRacerId(_tmpRacerId);
                final Long _tmpTimeStampLong;
                if (_cursor.isNull(_cursorIndexOfTimeStampLong)) {
                    _tmpTimeStampLong = null;
                } else {
                    _tmpTimeStampLong = _cursor.getLong(_cursorIndexOfTimeStampLong);
                }
                _item.setTimeStampLong(_tmpTimeStampLong);
                final Integer _tmpSpeedLimitBreakCount;
                if (_cursor.isNull(_cursorIndexOfSpeedLimitBreakCount)) {
                    _tmpSpeedLimitBreakCount = null;
                } else {
                    _tmpSpeedLimitBreakCount = _cursor.getInt(_cursorIndexOfSpeedLimitBreakCount);
                }
                _item.setSpeedLimitBreakCount(_tmpSpeedLimitBreakCount);
                final Integer _tmpCheckPointTargetPoint;
                if (_cursor.isNull(_cursorIndexOfCheckPointTargetPoint)) {
                    _tmpCheckPointTargetPoint = null;
                } else {
                    _tmpCheckPointTargetPoint = _cursor.getInt(_cursorIndexOfCheckPointTargetPoint);
                }
                _item.setCheckPointTargetPoint(_tmpCheckPointTargetPoint);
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

    /**
     * Sets syncedStatus to 1 on every row whose latLongId is in the array, which removes those
     * rows from getRaceDataByRaceIdUnSynced and can drop their race from getDistRaceIds.
     */
    @Override
    public void updateSyncStatus(int[] latLongIdList) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The SQL is built per call because the number of placeholders depends on the array
        // length. For example, [4, 9, 12] gives "... WHERE latLongId in (?,?,?)".
        _stringBuilder.append("UPDATE race_data SET syncedStatus=1 WHERE latLongId in (");
        final int _inputSize = latLongIdList.length;
        // appendPlaceholders writes one comma-separated "?" per element, so the placeholder count
        // always matches the number of binds in the loop below.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled outside the shared-statement pool because its text changes
        // with the input size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binds ids in array order from index 1. With [4, 9, 12], 4 goes to slot 1, 9 to slot 2
        // and 12 to slot 3. Duplicate ids simply match the same rows twice in IN.
        for (int _item : latLongIdList) {
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        // The update runs in a transaction, so if executeUpdateDelete throws, no row's status
        // changes.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
