/*
 * Room DAO for race_data rows. syncedStatus 0 marks a row as not yet synced. getDistRaceIds and
 * getRaceDataByRaceIdUnSynced read only those rows, and updateSyncStatus sets the flag to 1 by
 * latLongId, which drops those rows from both queries.
 */
package com.tp.trailingblaze.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import com.tp.trailingblaze.model.challenge.RaceData

@Dao
abstract class RaceDataDAO {
    /**
     * IGNORE skips a row that conflicts with an existing key instead of overwriting or failing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(raceData: RaceData)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(raceData: List<RaceData>)

    @Query("SELECT * from race_data WHERE raceId= :raceId AND syncedStatus=0")
    abstract fun getRaceDataByRaceIdUnSynced(raceId: Int): List<RaceData>

    @Query("SELECT DISTINCT(raceId) from race_data WHERE syncedStatus=0")
    abstract fun getDistRaceIds(): List<Int>

    /**
     * Returns the distinct latLongIds for the race, whether synced or not.
     */
    @Query("SELECT DISTINCT(latLongId) from race_data WHERE raceId=:raceId")
    abstract fun getDistData(raceId: Int): List<Int>

    @Query("SELECT * from race_data WHERE raceId= :raceId")
    abstract fun getRaceDataByRaceId(raceId: Int): List<RaceData>

    /**
     * These two queries filter checkPointTargetPoint by 0 and by 1. Each returns a list, which is
     * empty when no row matches.
     */
    @Query("SELECT * from race_data WHERE raceId= :raceId AND checkPointTargetPoint=0")
    abstract fun getStartCheckPoint(raceId: Int): List<RaceData>

    @Query("SELECT * from race_data WHERE raceId= :raceId AND checkPointTargetPoint=1")
    abstract fun getLastCheckPoint(raceId: Int): List<RaceData>


    /**
     * The match is on latLongId alone with no raceId filter, so every row carrying a listed id is
     * marked, whatever its race.
     */
    @Query("UPDATE race_data SET syncedStatus=1 WHERE latLongId in (:items)")
    abstract fun updateSyncStatus(items: IntArray)


    @Query("DELETE from race_data WHERE raceId= :raceId")
    abstract fun deleteChallengeByRaceId(raceId: Int)

    @Query("DELETE from race_data")
    abstract fun deleteChallenges()

    /**
     * Rows are matched by primary key; an item with no stored row changes nothing.
     */
    @Update
    abstract fun update(checkpointsData: List<RaceData>)
}
