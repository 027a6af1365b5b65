/*
 * Mutable user record identified by userId, with every other profile and location field optional
 * and null until set.
 */
package com.tp.trailingblaze.model.common

import android.support.annotation.Keep

/**
 * Only userId is a constructor property, so data-class equality and hashing ignore all the
 * nullable fields below.
 */
@Keep
data class UserData(
    var userId: Int
) {
    var msisdn: String? = null

    var name: String? = null

    var emailId: String? = null

    var dateOfBirth: String? = null

    var gender: String? = null

    var cityId: Int? = null

    var deviceId: String? = null

    var deviceTypeId: Int? = null

    var lat: Double? = null

    var lng: Double? = null
}
