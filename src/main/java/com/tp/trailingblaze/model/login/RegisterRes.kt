/*
 * Registration response; toString reports only statusCode, leaving message and variable out of the
 * string.
 */
package com.tp.trailingblaze.model.login

import android.support.annotation.Keep

@Keep
data class RegisterRes(
    var statusCode: String
) {
    var message: String? = null
    var variable: String? = null

    override fun toString(): String {
        return "RegisterRes(statusCode=$statusCode)"
    }
}
