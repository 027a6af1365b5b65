package com.tp.trailingblaze.model.home

import android.support.annotation.Keep

/**
 * Only raceId takes part in equals, hashCode and copy. Items sharing a raceId compare equal,
 * whatever their other fields hold. Its default gives the class a no-argument constructor, so
 * Gson runs the initializers below and a field missing from the JSON keeps its default.
 */
@Keep
data class RaceItem(
        val raceId: Int = 0
) {
    val name: String? = null
    val vehicleId: Int? = null
    val checkPointTypeId: Int? = null
    val crewTypeId: Int? = null
    val startPeriod: String? = null
    val raceAmountType: Int? = null
    val stateId: Int? = null
    val cityId: Int? = null
    val state: Any? = null
    val city: Any? = null
    val latitude: String? = null
    val longitude: String? = null
    val activeInactive: Int? = null
    val crewType: String? = null
    val vehicleType: String? = null
    val checkPointType: String? = null
    val raceStartTime: String? = null
    val raceTotalTime: String? = null
    val raceDate: String? = null
    val crewTypes: String? = null
    val vehicleTypes: String? = null
    val geoCircle: Int? = null
    val deleteRace: Int? = null
    val vehicleIds: String? = null
    val crewTypeIds: String? = null
    val raceType: Int? = null
    val distance: Double? = null
    val pointsRewardPerCheckPoint: Int? = null
    val pointsPenalityPerSecond: Int? = null
    val openCloseStatus: Int? = null
    val pageNo: Int? = null
    val closeCreationCode: Any? = null
    /**
     * These default to empty lists rather than null, so callers can iterate them directly.
     */
    val crewInfo: List<CrewVehicleInfo> = emptyList()
    val vehicleInfo: List<CrewVehicleInfo> = emptyList()

    /**
     * confirmId and speedlimit default to 0, unlike the other optional fields, which default to
     * null.
     */
    var confirmId: Int? = 0
    val speedlimit: Int? = 0

    override fun toString(): String {
        return "RaceItem(raceId=$raceId)"
    }
}
