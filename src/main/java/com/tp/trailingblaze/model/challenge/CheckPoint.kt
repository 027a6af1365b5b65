/*
 * Room entity for one challenge_data row: a race checkpoint with location, clue, help and scoring
 * fields, keyed by latLongId. Only raceId is a constructor parameter, so the data class's
 * generated copy covers just that field, while the other fields are mutable and start as null.
 * Sorting follows orderId, whereas equals and sets treat two checkpoints with the same latLongId
 * as one.
 */
package com.tp.trailingblaze.model.challenge

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import android.support.annotation.Keep

@Entity(tableName = "challenge_data")
@Keep
data class CheckPoint(

    @ColumnInfo(name = "raceId") val raceId: Int

) : Comparable<CheckPoint> {
    @ColumnInfo(name = "checkPointTargetPoint") var checkPointTargetPoint: Int? = null
    @ColumnInfo(name = "checkPointType") var checkPointType: String? = null
    @ColumnInfo(name = "checkPointTypeId") var checkPointTypeId: Int? = null
    @ColumnInfo(name = "clue") var clue: String? = null
    @ColumnInfo(name = "geoCircle") var geoCircle: Int? = null
    @ColumnInfo(name = "helpLat") var helpLat: String? = null
    @ColumnInfo(name = "helpLong") var helpLong: String? = null
    @ColumnInfo(name = "helpPenality") var helpPenality: Int? = null
    @ColumnInfo(name = "helpTypeId") var helpTypeId: String? = null
    @ColumnInfo(name = "helpWords") var helpWords: String? = null
    /**
     * As the primary key, latLongId decides which stored row a REPLACE insert overwrites.
     */
    @ColumnInfo(name = "latLongId") @PrimaryKey var latLongId: Int? = null
    @ColumnInfo(name = "latitude") var latitude: String? = null
    @ColumnInfo(name = "locationName") var locationName: String? = null
    @ColumnInfo(name = "locationVisible") var locationVisible: Int? = null
    @ColumnInfo(name = "longitude") var longitude: String? = null
    @ColumnInfo(name = "orderId") var orderId: Int? = null
    @ColumnInfo(name = "pointsRewardPerCheckPoint") var pointsRewardPerCheckPoint: Int? = null
    @ColumnInfo(name = "qrCodeData") var qrCodeData: String? = null
    @ColumnInfo(name = "speedLimitBreakCountAllowed") var speedLimitBreakCountAllowed: Int? = null
    @ColumnInfo(name = "speedlimit") var speedlimit: Int? = null

    override fun compareTo(other: CheckPoint): Int {
        // Throws NullPointerException if either orderId is null. With orderIds 3 and 1 the result
        // is positive, so 1 sorts first.
        return orderId!!.compareTo(other.orderId!!)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is CheckPoint) {
            // Throws if this latLongId is null; a null latLongId on the other checkpoint gives
            // false. Any other type falls through to identity comparison.
            latLongId!!.equals(other.latLongId)
        } else
            super.equals(other)
    }

    /**
     * Hash is latLongId alone, as for equals.
     */
    override fun hashCode(): Int {
        return latLongId.hashCode()
    }

    override fun toString(): String {
        // Prints raceId only, so all checkpoints of one race look the same in logs.
        return "CheckPoint(raceId=$raceId)"
    }

}
