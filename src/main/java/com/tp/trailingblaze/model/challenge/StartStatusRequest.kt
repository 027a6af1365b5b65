/*
 * Holds raceId, racerId and startFlag; startFlag defaults to 1.
 */
package com.tp.trailingblaze.model.challenge

data class StartStatusRequest(
    var raceId: Int = 0,
    var racerId: Int = 0,
    var startFlag: Int = 1
)
