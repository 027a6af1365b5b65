/*
 * Room entity for the race_data table, with one row per latLongId and the owning raceId supplied
 * at construction.
 */
package com.tp.trailingblaze.model.challenge

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import android.support.annotation.Keep

@Keep
@Entity(tableName = "race_data")
data class RaceData(
    @ColumnInfo(name = "raceId")
    val raceId: Int) {
    /**
     * Only raceId is a constructor property, so the generated equals, hashCode, toString and copy
     * use raceId alone and ignore every field declared here.
     */
    @ColumnInfo(name = "latLongId") @PrimaryKey
    var latLongId: Int? = null
    @ColumnInfo(name = "racerId")
    var racerId: Int? = null
    @ColumnInfo(name = "checkPointTargetPoint")
    var checkPointTargetPoint: Int? = null
    @ColumnInfo(name = "syncedStatus")
    var syncedStatus: Int = 0
    @ColumnInfo(name = "speedLimitBreakCount")
    var speedLimitBreakCount: Int? = null
    /**
     * The Kotlin property is timeStampLong, but Room stores it in the column named timestamp.
     */
    @ColumnInfo(name = "timestamp")
    var timeStampLong: Long? = null
}
