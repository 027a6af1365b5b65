/*
 * Holds one racer's standing in a race; every property has a default, so Kotlin also generates a
 * no-argument constructor.
 */
package com.tp.trailingblaze.model.results

import android.support.annotation.Keep

@Keep
data class Result(
    var balancePoints: String = "",
    var checkPointsCount: Int = 0,
    var endTime: String = "",
    var name: String = "",
    var pointsEarned: Int = 0,
    var positionId: Int = 0,
    var raceComplete: Int = 0,
    var raceId: Int = 0,
    var racerId: Int = 0,
    var speedPenality: Int = 0,
    var startTime: String = "",
    var timePenality: String = ""
) {

    /**
     * Lists all twelve properties in declaration order.
     */
    override fun toString(): String {
        return "Result(balancePoints=$balancePoints, checkPointsCount=$checkPointsCount, endTime=$endTime, name=$name, pointsEarned=$pointsEarned, positionId=$positionId, raceComplete=$raceComplete, raceId=$raceId, racerId=$racerId, speedPenality=$speedPenality, startTime=$startTime, timePenality=$timePenality)"
    }
}
