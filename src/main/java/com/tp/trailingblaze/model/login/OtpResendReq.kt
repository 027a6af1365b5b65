/*
 * OTP resend request by msisdn or emailId; these body properties stay outside data-class equals
 * and hashCode.
 */
package com.tp.trailingblaze.model.login

import android.support.annotation.Keep

import com.google.gson.Gson

@Keep
data class OtpResendReq(
    var requestType: Int
) {
    var msisdn: String? = null
    var emailId: String? = null

    override fun toString(): String {
        return Gson().toJson(this)
    }
}
