/*
 * Answers whether any runtime permission in a list is still denied. Each one is checked through
 * ContextCompat against the application context; the first denied one returns true at once, and an
 * empty list returns false.
 */
package com.tp.trailingblaze.view.permission

import android.content.Context
import android.content.pm.PackageManager
import android.support.v4.content.ContextCompat

/**
 * Tells whether any of the given runtime permissions is still missing.
 */
class PermissionsChecker(context: Context) {
    private val mContext: Context = context.applicationContext

    fun lacksPermissions(vararg permissions: String): Boolean {
        for (permission in permissions) {
            if (lacksPermission(permission)) {
                return true
            }
        }
        return false
    }

    private fun lacksPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_DENIED
    }
}
