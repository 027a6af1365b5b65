/*
 * Carries profile edits for one racerId; text fields default to empty strings.
 */
package com.tp.trailingblaze.model.editprofile

import android.support.annotation.Keep

@Keep
data class EditProfileReq(
    var dateOfBirth: String="",
    var gender: String="",
    var name: String="",
    var racerId: Int=0
)
