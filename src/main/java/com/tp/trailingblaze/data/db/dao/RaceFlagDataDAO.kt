/*
 * Room DAO for race_flag_data rows, mirroring RaceDataDAO: inserts that ignore conflicts, reads of
 * unsynced rows (syncedStatus 0) per race, and deletes. This DAO has no query that sets
 * syncedStatus, so only the update methods, which write whole rows, change it here.
 */
package com.tp.trailingblaze.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import com.tp.trailingblaze.model.challenge.RaceFlagData

@Dao
abstract class RaceFlagDataDAO {
    /**
     * IGNORE leaves an already stored row untouched when a conflicting one is inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(raceData: RaceFlagData)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(raceData: List<RaceFlagData>)

    @Query("SELECT * from race_flag_data WHERE raceId= :raceId AND syncedStatus=0")
    abstract fun getRaceDataByRaceIdUnSynced(raceId: Int): List<RaceFlagData>

    /**
     * Lists each race that still has at least one row with syncedStatus 0.
     */
    @Query("SELECT DISTINCT(raceId) from race_flag_data WHERE syncedStatus=0")
    abstract fun getDistRaceIds(): List<Int>

    @Query("SELECT * from race_flag_data WHERE raceId= :raceId")
    abstract fun getRaceDataByRaceId(raceId: Int): List<RaceFlagData>

    @Query("DELETE from race_flag_data WHERE raceId= :raceId")
    abstract fun deleteChallengeByRaceId(raceId: Int)

    @Query("DELETE from race_flag_data")
    abstract fun deleteChallenges()

    /**
     * Matches by primary key and rewrites every column of that row.
     */
    @Update
    abstract fun update(checkpointsData: RaceFlagData)

    @Update
    abstract fun update(checkpointsData: List<RaceFlagData>)
}
