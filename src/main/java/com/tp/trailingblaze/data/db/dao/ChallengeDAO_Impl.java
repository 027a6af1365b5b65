/*
 * Stores and reads CheckPoint rows in the challenge_data table through Room's support SQLite API.
 * The constructor builds one insertion adapter and two reusable delete statements over the shared
 * RoomDatabase. insert and the two deletes each run inside their own transaction, while the two
 * read methods bind race filters into pooled queries and turn each cursor row back into a
 * CheckPoint. Writes and reads meet only through the table: columns are written by position in
 * bind and read back by name, so both sides must list the same 21 columns. Statements taken from a
 * pool or shared holder are handed back in finally blocks.
 */
package com.tp.trailingblaze.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.tp.trailingblaze.model.challenge.CheckPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the abstract queries of ChallengeDAO. The statements it holds are tied to the
 * database passed to the constructor, so an instance serves only that database.
 */
public class ChallengeDAO_Impl extends ChallengeDAO {
    /**
     * Database that every statement and query here runs against; its
     * beginTransaction/endTransaction pair frames each write.
     */
    private final RoomDatabase __db;

    /**
     * Reusable delete-by-race statement. acquire hands out the compiled statement and release must
     * follow, which deleteChallengeByRaceId does in its finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteChallengeByRaceId;

    /**
     * Same acquire/release rule as above, for the statement that empties the whole table.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteChallenges;

    /**
     * Binds one CheckPoint per row into the INSERT OR REPLACE statement; only insert uses it.
     */
    private final EntityInsertionAdapter<CheckPoint> __insertionAdapterOfCheckPoint;

    /**
     * Creates the adapter and the statements over the given database; each createQuery below
     * supplies the SQL text used when Room compiles that statement.
     */
    public ChallengeDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCheckPoint = new EntityInsertionAdapter<CheckPoint>(__db) {
            @Override
            public String createQuery() {
                // The 21 placeholders map one-to-one, in order, to the 21 listed columns, and bind
                // fills them by the same positions. Adding a column means extending the list, the
                // placeholders and bind together. OR REPLACE means a new row that collides with a
                // stored row on a unique column replaces it rather than making the insert fail.
                return "INSERT OR REPLACE INTO `challenge_data`(`latLongId`,`latitude`,`longitude`,`locationName`,`checkPointTypeId`,`checkPointType`,`checkPointTargetPoint`,`speedlimit`,`geoCircle`,`orderId`,`pointsRewardPerCheckPoint`,`clue`,`helpTypeId`,`helpWords`,`helpLat`,`helpLong`,`helpPenality`,`locationVisible`,`qrCodeData`,`speedLimitBreakCountAllowed`,`raceId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Each nullable getter is checked first because bindLong takes a primitive long, so a
            // null Integer would fail when unboxed. A null field becomes SQL NULL at its position:
            // a CheckPoint with speedlimit null and orderId 3 binds NULL at index 8 and 3 at index
            // 10.
            @Override
            public void bind(SupportSQLiteStatement stmt, CheckPoint value) {
                if (value.getLatLongId() == null) {
                    stmt.bindNull(1);
                } else {
                    // Integer values widen to long for bindLong; the read methods turn them back
                    // into Integer with getInt.
                    stmt.bindLong(1, value.getLatLongId());
                }
                if (value.getLatitude() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getLatitude());
                }
                if (value.getLongitude() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLongitude());
                }
                if (value.getLocationName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLocationName());
                }
                if (value.getCheckPointTypeId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getCheckPointTypeId());
                }
                if (value.getCheckPointType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCheckPointType());
                }
                if (value.getCheckPointTargetPoint() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getCheckPointTargetPoint());
                }
                if (value.getSpeedlimit() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getSpeedlimit());
                }
                if (value.getGeoCircle() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getGeoCircle());
                }
                if (value.getOrderId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getOrderId());
                }
                if (value.getPointsRewardPerCheckPoint() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getPointsRewardPerCheckPoint());
                }
                if (value.getClue() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getClue());
                }
                // helpTypeId is bound as text even though checkPointTypeId is bound as an integer.
                // The read methods mirror this with getString, so the two sides must stay in step
                // if the type changes.
                if (value.getHelpTypeId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getHelpTypeId());
                }
                if (value.getHelpWords() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getHelpWords());
                }
                if (value.getHelpLat() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getHelpLat());
                }
                if (value.getHelpLong() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getHelpLong());
                }
                if (value.getHelpPenality() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, value.getHelpPenality());
                }
                if (value.getLocationVisible() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, value.getLocationVisible());
                }
                if (value.getQrCodeData() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getQrCodeData());
                }
                if (value.getSpeedLimitBreakCountAllowed() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, value.getSpeedLimitBreakCountAllowed());
                }
                // raceId has no null branch. It is bound directly and read back as a plain int for
                // the CheckPoint constructor, so each row written here carries a race id for the
                // delete and select filters to match on.
                stmt.bindLong(21, value.getRaceId());
            }
        };
        // Parameter 1 is the race id; rows of other races are untouched.
        this.__preparedStmtOfDeleteChallengeByRaceId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from challenge_data WHERE raceId= ?";
                return _query;
            }
        };
        // No WHERE clause: executing it removes every row of challenge_data.
        this.__preparedStmtOfDeleteChallenges = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from challenge_data";
                return _query;
            }
        };
    }

    /**
     * Writes the whole list inside one transaction. If the adapter throws part way,
     * setTransactionSuccessful is skipped and endTransaction rolls the batch back. With five
     * checkpoints and a failure on the fourth, none of them stay. An empty list opens and commits
     * a transaction that writes nothing.
     */
    @Override
    public void insert(final List<CheckPoint> checkPoints) {
        __db.beginTransaction();
        try {
            // The adapter binds and executes the prepared INSERT once per element of checkPoints.
            __insertionAdapterOfCheckPoint.insert(checkPoints);
            __db.setTransactionSuccessful();
        } finally {
            // Runs on success and on exception alike, and commits only if setTransactionSuccessful
            // was reached.
            __db.endTransaction();
        }
    }

    /**
     * Deletes all checkpoints of one race. A race id with no rows runs without error and removes
     * nothing.
     */
    @Override
    public void deleteChallengeByRaceId(final int raceId) {
        // The statement is taken before the transaction opens and released in finally after
        // endTransaction, so it is given back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChallengeByRaceId.acquire();
        __db.beginTransaction();
        try {
            // SQLite numbers placeholders from 1, so index 1 is the single ? in the DELETE.
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, raceId);
            // executeUpdateDelete returns the number of removed rows; that count is discarded, so
            // callers cannot tell whether anything was deleted.
            _stmt.executeUpdateDelete();
            // Marks the transaction for commit; without this call endTransaction would roll the
            // delete back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteChallengeByRaceId.release(_stmt);
        }
    }

    /**
     * Empties challenge_data for all races, using the same acquire, transaction, commit and
     * release order as deleteChallengeByRaceId.
     */
    @Override
    public void deleteChallenges() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChallenges.acquire();
        __db.beginTransaction();
        try {
            // No arguments are bound because this statement has no placeholders.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteChallenges.release(_stmt);
        }
    }

    /**
     * Returns every checkpoint of one race, or an empty list, not null, when the race has none.
     * The SQL has no ORDER BY, so the list follows whatever order SQLite returns rather than
     * orderId.
     */
    @Override
    public List<CheckPoint> getChallengeByRaceId(final int raceId) {
        final String _sql = "SELECT * from challenge_data WHERE raceId= ?";
        // Acquires a pooled query sized for one argument. It must be released, which the finally
        // block does after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, raceId);
        // The cursor is read fully and closed before returning, so callers get plain objects
        // rather than a live view of the table.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up by name once, before the loop, so SELECT * may return
            // columns in any order. getColumnIndexOrThrow throws IllegalArgumentException if a
            // column such as latLongId is missing from the table.
            final int _cursorIndexOfLatLongId = _cursor.getColumnIndexOrThrow("latLongId");
            final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
            final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
            final int _cursorIndexOfLocationName = _cursor.getColumnIndexOrThrow("locationName");
            final int _cursorIndexOfCheckPointTypeId = _cursor.getColumnIndexOrThrow("checkPointTypeId");
            final int _cursorIndexOfCheckPointType = _cursor.getColumnIndexOrThrow("checkPointType");
            final int _cursorIndexOfCheckPointTargetPoint = _cursor.getColumnIndexOrThrow("checkPointTargetPoint");
            final int _cursorIndexOfSpeedlimit = _cursor.getColumnIndexOrThrow("speedlimit");
            final int _cursorIndexOfGeoCircle = _cursor.getColumnIndexOrThrow("geoCircle");
            final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
            final int _cursorIndexOfPointsRewardPerCheckPoint = _cursor.getColumnIndexOrThrow("pointsRewardPerCheckPoint");
            final int _cursorIndexOfClue = _cursor.getColumnIndexOrThrow("clue");
            final int _cursorIndexOfHelpTypeId = _cursor.getColumnIndexOrThrow("helpTypeId");
            final int _cursorIndexOfHelpWords = _cursor.getColumnIndexOrThrow("helpWords");
            final int _cursorIndexOfHelpLat = _cursor.getColumnIndexOrThrow("helpLat");
            final int _cursorIndexOfHelpLong = _cursor.getColumnIndexOrThrow("helpLong");
            final int _cursorIndexOfHelpPenality = _cursor.getColumnIndexOrThrow("helpPenality");
            final int _cursorIndexOfLocationVisible = _cursor.getColumnIndexOrThrow("locationVisible");
            final int _cursorIndexOfQrCodeData = _cursor.getColumnIndexOrThrow("qrCodeData");
            final int _cursorIndexOfSpeedLimitBreakCountAllowed = _cursor.getColumnIndexOrThrow("speedLimitBreakCountAllowed");
            final int _cursorIndexOfRaceId = _cursor.getColumnIndexOrThrow("raceId");
            // Pre-sized to the row count so the list does not grow while it is filled; a count of
            // 0 gives an empty list.
            final List<CheckPoint> _result = new ArrayList<CheckPoint>(_cursor.getCount());
            // The cursor starts before the first row, so the loop visits each row once and ends
            // when moveToNext returns false.
            while(_cursor.moveToNext()) {
                final CheckPoint _item;
                final int _tmpRaceId;
                // raceId is read first because the CheckPoint constructor takes it; every other
                // field is filled through setters afterwards.
                _tmpRaceId = _cursor.getInt(_cursorIndexOfRaceId);
                _item = new CheckPoint(_tmpRaceId);
                final Integer _tmpLatLongId;
                // Integer columns go through isNull because getInt returns a primitive and cannot
                // report NULL. A stored NULL latLongId comes back as null, while a stored 12 comes
                // back as 12.
                if (_cursor.isNull(_cursorIndexOfLatLongId)) {
                    _tmpLatLongId = null;
                } else {
                    _tmpLatLongId = _cursor.getInt(_cursorIndexOfLatLongId);
                }
                _item.setLatLongId(_tmpLatLongId);
                final String _tmpLatitude;
                // String columns are passed to the setter without an isNull check, unlike the
                // Integer columns.
                _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                _item.setLatitude(_tmpLatitude);
                final String _tmpLongitude;
                _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                _item.setLongitude(_tmpLongitude);
                final String _tmpLocationName;
                _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
                _item.setLocationName(_tmpLocationName);
                final Integer _tmpCheckPointTypeId;
                if (_cursor.isNull(_cursorIndexOfCheckPointTypeId)) {
                    _tmpCheckPointTypeId = null;
                } else {
                    _tmpCheckPointTypeId = _cursor.getInt(_cursorIndexOfCheckPointTypeId);
                }
                _item.setCheckPointTypeId(_tmpCheckPointTypeId);
                final String _tmpCheckPointType;
                _tmpCheckPointType = _cursor.getString(_cursorIndexOfCheckPointType);
                _item.setCheckPointType(_tmpCheckPointType);
                final Integer _tmpCheckPointTargetPoint;
                if (_cursor.isNull(_cursorIndexOfCheckPointTargetPoint)) {
                    _tmpCheckPointTargetPoint = null;
                } else {
                    _tmpCheckPointTargetPoint = _cursor.getInt(_cursorIndexOfCheckPointTargetPoint);
                }
                _item.setCheckPointTargetPoint(_tmpCheckPointTargetPoint);
                final Integer _tmpSpeedlimit;
                if (_cursor.isNull(_cursorIndexOfSpeedlimit)) {
                    _tmpSpeedlimit = null;
                } else {
                    _tmpSpeedlimit = _cursor.getInt(_cursorIndexOfSpeedlimit);
                }
                _item.setSpeedlimit(_tmpSpeedlimit);
                final Integer _tmpGeoCircle;
                if (_cursor.isNull(_cursorIndexOfGeoCircle)) {
                    _tmpGeoCircle = null;
                } else {
                    _tmpGeoCircle = _cursor.getInt(_cursorIndexOfGeoCircle);
                }
                _item.setGeoCircle(_tmpGeoCircle);
                final Integer _tmpOrderId;
                if (_cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null;
                } else {
                    _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
                }
                _item.setOrderId(_tmpOrderId);
                final Integer _tmpPointsRewardPerCheckPoint;
                if (_cursor.isNull(_cursorIndexOfPointsRewardPerCheckPoint)) {
                    _tmpPointsRewardPerCheckPoint = null;
                } else {
                    _tmpPointsRewardPerCheckPoint = _cursor.getInt(_cursorIndexOfPointsRewardPerCheckPoint);
                }
                _item.setPointsRewardPerCheckPoint(_tmpPointsRewardPerCheckPoint);
                final String _tmpClue;
                _tmpClue = _cursor.getString(_cursorIndexOfClue);
                _item.setClue(_tmpClue);
                final String _tmpHelpTypeId;
                // helpTypeId is read as a string, matching how bind wrote it.
                _tmpHelpTypeId = _cursor.getString(_cursorIndexOfHelpTypeId);
                _item.setHelpTypeId(_tmpHelpTypeId);
                final String _tmpHelpWords;
                _tmpHelpWords = _cursor.getString(_cursorIndexOfHelpWords);
                _item.setHelpWords(_tmpHelpWords);
                final String _tmpHelpLat;
                _tmpHelpLat = _cursor.getString(_cursorIndexOfHelpLat);
                _item.setHelpLat(_tmpHelpLat);
                final String _tmpHelpLong;
                _tmpHelpLong = _cursor.getString(_cursorIndexOfHelpLong);
                _item.setHelpLong(_tmpHelpLong);
                final Integer _tmpHelpPenality;
                if (_cursor.isNull(_cursorIndexOfHelpPenality)) {
                    _tmpHelpPenality = null;
                } else {
                    _tmpHelpPenality = _cursor.getInt(_cursorIndexOfHelpPenality);
                }
                _item.setHelpPenality(_tmpHelpPenality);
                final Integer _tmpLocationVisible;
                if (_cursor.isNull(_cursorIndexOfLocationVisible)) {
                    _tmpLocationVisible = null;
                } else {
                    _tmpLocationVisible = _cursor.getInt(_cursorIndexOfLocationVisible);
                }
                _item.setLocationVisible(_tmpLocationVisible);
                final String _tmpQrCodeData;
                _tmpQrCodeData = _cursor.getString(_cursorIndexOfQrCodeData);
                _item.setQrCodeData(_tmpQrCodeData);
                final Integer _tmpSpeedLimitBreakCountAllowed;
                if (_cursor.isNull(_cursorIndexOfSpeedLimitBreakCountAllowed)) {
                    _tmpSpeedLimitBreakCountAllowed = null;
                } else {
                    _tmpSpeedLimitBreakCountAllowed = _cursor.getInt(_cursorIndexOfSpeedLimitBreakCountAllowed);
                }
                _item.setSpeedLimitBreakCountAllowed(_tmpSpeedLimitBreakCountAllowed);
                // Rows are appended in cursor order.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even when a lookup or setter throws, so neither the cursor nor the pooled query
            // is held after a failure. The cursor is closed before the statement goes back to the
            // pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same row mapping as the one-argument version, narrowed to checkpoints whose
     * checkPointTargetPoint equals targetPoint. Because the filter uses =, rows with a NULL
     * checkPointTargetPoint never match. For raceId 7 and targetPoint 2, only race-7 rows storing
     * exactly 2 are returned.
     */
    @Override
    public List<CheckPoint> getChallengeByRaceId(final int raceId, final int targetPoint) {
        final String _sql = "SELECT * from challenge_data WHERE raceId= ? AND checkPointTargetPoint=?";
        // Sized for two arguments: index 1 gets raceId and index 2 gets targetPoint, matching the
        // order of the ? marks.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, raceId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, targetPoint);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Repeats the column lookup of the single-filter query, so a change to the columns has
            // to be applied in both methods.
            final int _cursorIndexOfLatLongId = _cursor.getColumnIndexOrThrow("latLongId");
            final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
            final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
            final int _cursorIndexOfLocationName = _cursor.getColumnIndexOrThrow("locationName");
            final int _cursorIndexOfCheckPointTypeId = _cursor.getColumnIndexOrThrow("checkPointTypeId");
            final int _cursorIndexOfCheckPointType = _cursor.getColumnIndexOrThrow("checkPointType");
            final int _cursorIndexOfCheckPointTargetPoint = _cursor.getColumnIndexOrThrow("checkPointTargetPoint");
            final int _cursorIndexOfSpeedlimit = _cursor.getColumnIndexOrThrow("speedlimit");
            final int _cursorIndexOfGeoCircle = _cursor.getColumnIndexOrThrow("geoCircle");
            final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
            final int _cursorIndexOfPointsRewardPerCheckPoint = _cursor.getColumnIndexOrThrow("pointsRewardPerCheckPoint");
            final int _cursorIndexOfClue = _cursor.getColumnIndexOrThrow("clue");
            final int _cursorIndexOfHelpTypeId = _cursor.getColumnIndexOrThrow("helpTypeId");
            final int _cursorIndexOfHelpWords = _cursor.getColumnIndexOrThrow("helpWords");
            final int _cursorIndexOfHelpLat = _cursor.getColumnIndexOrThrow("helpLat");
            final int _cursorIndexOfHelpLong = _cursor.getColumnIndexOrThrow("helpLong");
            final int _cursorIndexOfHelpPenality = _cursor.getColumnIndexOrThrow("helpPenality");
            final int _cursorIndexOfLocationVisible = _cursor.getColumnIndexOrThrow("locationVisible");
            final int _cursorIndexOfQrCodeData = _cursor.getColumnIndexOrThrow("qrCodeData");
            final int _cursorIndexOfSpeedLimitBreakCountAllowed = _cursor.getColumnIndexOrThrow("speedLimitBreakCountAllowed");
            final int _cursorIndexOfRaceId = _cursor.getColumnIndexOrThrow("raceId");
            final List<CheckPoint> _result = new ArrayList<CheckPoint>(_cursor.getCount());
            // Each row becomes a CheckPoint with the same field order and the same null handling
            // as in the one-argument version.
            while(_cursor.moveToNext()) {
                final CheckPoint _item;
                final int _tmpRaceId;
                _tmpRaceId = _cursor.getInt(_cursorIndexOfRaceId);
                _item = new CheckPoint(_tmpRaceId);
                final Integer _tmpLatLongId;
                if (_cursor.isNull(_cursorIndexOfLatLongId)) {
                    _tmpLatLongId = null;
                } else {
                    _tmpLatLongId = _cursor.getInt(_cursorIndexOfLatLongId);
                }
                _item.setLatLongId(_tmpLatLongId);
                final String _tmpLatitude;
                _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                _item.setLatitude(_tmpLatitude);
                final String _tmpLongitude;
                _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                _item.setLongitude(_tmpLongitude);
                final String _tmpLocationName;
                _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
                _item.setLocationName(_tmpLocationName);
                final Integer _tmpCheckPointTypeId;
                if (_cursor.isNull(_cursorIndexOfCheckPointTypeId)) {
                    _tmpCheckPointTypeId = null;
                } else {
                    _tmpCheckPointTypeId = _cursor.getInt(_cursorIndexOfCheckPointTypeId);
                }
                _item.setCheckPointTypeId(_tmpCheckPointTypeId);
                final String _tmpCheckPointType;
                _tmpCheckPointType = _cursor.getString(_cursorIndexOfCheckPointType);
                _item.setCheckPointType(_tmpCheckPointType);
                final Integer _tmpCheckPointTargetPoint;
                // checkPointTargetPoint still goes through isNull, but given the filter it holds
                // targetPoint in every returned row.
                if (_cursor.isNull(_cursorIndexOfCheckPointTargetPoint)) {
                    _tmpCheckPointTargetPoint = null;
                } else {
                    _tmpCheckPointTargetPoint = _cursor.getInt(_cursorIndexOfCheckPointTargetPoint);
                }
                _item.setCheckPointTargetPoint(_tmpCheckPointTargetPoint);
                final Integer _tmpSpeedlimit;
                if (_cursor.isNull(_cursorIndexOfSpeedlimit)) {
                    _tmpSpeedlimit = null;
                } else {
                    _tmpSpeedlimit = _cursor.getInt(_cursorIndexOfSpeedlimit);
                }
                _item.setSpeedlimit(_tmpSpeedlimit);
                final Integer _tmpGeoCircle;
                if (_cursor.isNull(_cursorIndexOfGeoCircle)) {
                    _tmpGeoCircle = null;
                } else {
                    _tmpGeoCircle = _cursor.getInt(_cursorIndexOfGeoCircle);
                }
                _item.setGeoCircle(_tmpGeoCircle);
                final Integer _tmpOrderId;
                if (_cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null;
                } else {
                    _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
                }
                _item.setOrderId(_tmpOrderId);
                final Integer _tmpPointsRewardPerCheckPoint;
                if (_cursor.isNull(_cursorIndexOfPointsRewardPerCheckPoint)) {
                    _tmpPointsRewardPerCheckPoint = null;
                } else {
                    _tmpPointsRewardPerCheckPoint = _cursor.getInt(_cursorIndexOfPointsRewardPerCheckPoint);
                }
                _item.setPointsRewardPerCheckPoint(_tmpPointsRewardPerCheckPoint);
                final String _tmpClue;
                _tmpClue = _cursor.getString(_cursorIndexOfClue);
                _item.setClue(_tmpClue);
                final String _tmpHelpTypeId;
                _tmpHelpTypeId = _cursor.getString(_cursorIndexOfHelpTypeId);
                _item.setHelpTypeId(_tmpHelpTypeId);
                final String _tmpHelpWords;
                _tmpHelpWords = _cursor.getString(_cursorIndexOfHelpWords);
                _item.setHelpWords(_tmpHelpWords);
                final String _tmpHelpLat;
                _tmpHelpLat = _cursor.getString(_cursorIndexOfHelpLat);
                _item.setHelpLat(_tmpHelpLat);
                final String _tmpHelpLong;
                _tmpHelpLong = _cursor.getString(_cursorIndexOfHelpLong);
                _item.setHelpLong(_tmpHelpLong);
                final Integer _tmpHelpPenality;
                if (_cursor.isNull(_cursorIndexOfHelpPenality)) {
                    _tmpHelpPenality = null;
                } else {
                    _tmpHelpPenality = _cursor.getInt(_cursorIndexOfHelpPenality);
                }
                _item.setHelpPenality(_tmpHelpPenality);
                final Integer _tmpLocationVisible;
                if (_cursor.isNull(_cursorIndexOfLocationVisible)) {
                    _tmpLocationVisible = null;
                } else {
                    _tmpLocationVisible = _cursor.getInt(_cursorIndexOfLocationVisible);
                }
                _item.setLocationVisible(_tmpLocationVisible);
                final String _tmpQrCodeData;
                _tmpQrCodeData = _cursor.getString(_cursorIndexOfQrCodeData);
                _item.setQrCodeData(_tmpQrCodeData);
                final Integer _tmpSpeedLimitBreakCountAllowed;
                if (_cursor.isNull(_cursorIndexOfSpeedLimitBreakCountAllowed)) {
                    _tmpSpeedLimitBreakCountAllowed = null;
                } else {
                    _tmpSpeedLimitBreakCountAllowed = _cursor.getInt(_cursorIndexOfSpeedLimitBreakCountAllowed);
                }
                _item.setSpeedLimitBreakCountAllowed(_tmpSpeedLimitBreakCountAllowed);
                _result.add(_item);
            }
            // An empty list when no row matches both filters.
            return _result;
        } finally {
            // Releases in the same order as the other read method, and also runs when the mapping
            // throws.
            _cursor.close();
            _statement.release();
        }
    }
}
