/*
 * Email OTP verification request, serialized as JSON by Gson in toString; only requestType counts
 * in data-class equals and copy.
 */
package com.tp.trailingblaze.model.login

import android.support.annotation.Keep

import com.google.gson.Gson

@Keep
data class EmailVerifyReq(
    var requestType: Int
) {
    var emailId: String? = null
    var emailOneTimePassword: Int? = null

    override fun toString(): String {
        return Gson().toJson(this)
    }
}
