/*
 * Holds raceId, racerId and abortFlag. Every field has a default, with abortFlag set to 1.
 */
package com.tp.trailingblaze.model.challenge

data class AbortStatusRequest(
    var raceId: Int = 0,
    var racerId: Int = 0,
    var abortFlag: Int = 1
)
