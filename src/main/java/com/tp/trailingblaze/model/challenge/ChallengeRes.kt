package com.tp.trailingblaze.model.challenge

import android.support.annotation.Keep
import java.util.ArrayList

/**
 * Keeps field names intact under shrinking so name-based parsing still matches them.
 */
@Keep
data class ChallengeRes(
    var statusCode: String = ""
) {
    var message: String? = null
    /**
     * Starts as an empty list rather than null, also when the JSON has none, since the default
     * statusCode gives Gson a no-argument constructor.
     */
    var checkPoints: MutableList<CheckPoint> = ArrayList()
}
