/*
 * Registration request: name is required, the other details are assigned afterwards, and toString
 * emits Gson JSON.
 */
package com.tp.trailingblaze.model.login

import android.support.annotation.Keep

import com.google.gson.Gson

@Keep
data class RegisterReq(
    var name: String
) {
    /**
     * Any of these left null is omitted from that JSON.
     */
    var msisdn: String? = null
    var emailId: String? = null
    var gender: String? = null
    var dateOfBirth: String? = null
    var deviceId: String? = null
    var deviceTypeId: Int? = null
    var cityId: Int? = null

    override fun toString(): String {
        return Gson().toJson(this)
    }
}
