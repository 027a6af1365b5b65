/*
 * Phone-number OTP verification request; toString yields Gson JSON, which leaves out msisdn or
 * oneTimePassword while they are null.
 */
package com.tp.trailingblaze.model.login

import android.support.annotation.Keep

import com.google.gson.Gson

@Keep
data class MobileVerifyReq(
    var requestType: Int
) {
    var msisdn: String? = null
    var oneTimePassword: Int? = null

    override fun toString(): String {
        return Gson().toJson(this)
    }
}
