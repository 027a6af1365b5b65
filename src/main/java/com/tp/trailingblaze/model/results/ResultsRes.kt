/*
 * Response holder with a message, a status code and a result list, all defaulting to empty.
 */
package com.tp.trailingblaze.model.results

import android.support.annotation.Keep

@Keep
data class ResultsRes(
    var message: String="",
    var resultList: List<Result> = emptyList(),
    var statusCode: String=""
)
