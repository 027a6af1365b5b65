/*
 * Room entity for the race_flag_data table; each row is keyed by the composite of raceId, racerId
 * and statusId.
 */
package com.tp.trailingblaze.model.challenge

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.support.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
@Entity(tableName = "race_flag_data",
    primaryKeys = ["raceId", "racerId","statusId"])
/**
 * As with other body fields, equals and hashCode compare raceId only, though the table key also
 * needs racerId and statusId.
 */
data class RaceFlagData(
    @ColumnInfo(name = "raceId")
    val raceId: Int
) {
    @ColumnInfo(name = "statusId")
    var statusId: Int =0

    @ColumnInfo(name = "racerId")
    var racerId: Int = 0

    @ColumnInfo(name = "syncedStatus")
    var syncedStatus: Int = 0

    /**
     * Gson reads and writes this under the JSON key timeStampLong, while the column is timeStamp.
     */
    @SerializedName("timeStampLong")
    @ColumnInfo(name = "timeStamp")
    var timeStamp: Long? = null
}
