/*
 * Room DAO for the challenge_data table of CheckPoint rows. It inserts in bulk, reads a race's
 * checkpoints (optionally filtered by checkPointTargetPoint), and deletes by race or all at once.
 * The concrete insert(raceId, list) combines these queries into a per-race overwrite.
 */
package com.tp.trailingblaze.data.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.tp.trailingblaze.model.challenge.CheckPoint

@Dao
abstract class ChallengeDAO {
    /**
     * REPLACE means a checkpoint whose latLongId is already stored overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(checkpointsData: List<CheckPoint>)

    @Query("SELECT * from challenge_data WHERE raceId= :raceId")
    abstract fun getChallengeByRaceId(raceId: Int): MutableList<CheckPoint>

    @Query("SELECT * from challenge_data WHERE raceId= :raceId AND checkPointTargetPoint=:cpType")
    abstract fun getChallengeByRaceId(raceId: Int, cpType: Int): MutableList<CheckPoint>

    @Query("DELETE from challenge_data WHERE raceId= :raceId")
    abstract fun deleteChallengeByRaceId(raceId: Int)

    @Query("DELETE from challenge_data")
    abstract fun deleteChallenges()

    // Replaces any checkpoints already stored for the race with the given ones
    fun insert(raceId: Int, checkpointsData: List<CheckPoint>) {
        // The delete runs only when the race has rows. It removes stored checkpoints missing from
        // the new list: with 3 stored and 2 given, 2 remain. The delete uses the raceId argument,
        // not each item's own raceId.
        if (getChallengeByRaceId(raceId).isEmpty()) {
            insert(checkpointsData)
        } else {
            deleteChallengeByRaceId(raceId);
            insert(checkpointsData)
        }
    }
}
