/*
 * Pairs raceId with racerId, each defaulting to zero when omitted.
 */
package com.tp.trailingblaze.model.results

data class ResultReq(var raceId: Int=0, var racerId: Int = 0) {
    override fun toString(): String {
        return "ResultReq(raceId=$raceId, racerId=$racerId)"
    }
}
