/*
 * Runs a runtime permission request for a caller and reports the outcome as the activity result.
 * The caller starts it with startActivityForResult, which puts the permission names in the intent.
 * onCreate rejects any launch without them and arms requiresCheck, so the first onResume asks the
 * checker whether any are missing. Missing permissions go to the system request, whose answer
 * arrives in onRequestPermissionsResult: a full grant returns PERMISSIONS_GRANTED and finishes,
 * and anything else opens a dialog that either returns PERMISSIONS_DENIED or sends the user to the
 * app's settings page, after which the next onResume checks again.
 */
package com.tp.trailingblaze.view.permission

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.support.v4.app.ActivityCompat
import android.view.Window
import android.widget.Button
import android.widget.RelativeLayout
import com.tp.trailingblaze.R

// permission check
class PermissionsActivity : Activity() {
    private val PACKAGE_URL_SCHEME = "package:" // 方案

    private var mChecker: PermissionsChecker? = null // 权限检测器
    private var requiresCheck: Boolean = false // 是否需要检测，防止不停的弹框
    private var commonDialog: Dialog? = null
    /**
     * The same code, 0, is passed in requestPermissions and compared in
     * onRequestPermissionsResult; an answer under any other code takes the denial path.
     */
    private var PERMISSION_REQUEST_CODE: Int=0

    companion object {
        const val PERMISSIONS_GRANTED = 0     // 权限授权
        const val PERMISSIONS_DENIED = 1    // 权限拒绝
        const val EXTRA_PERMISSIONS = "com.permissions.EXTRA_PERMISSIONS"

        /**
         * The permissions array is the only input the activity reads; the caller gets
         * PERMISSIONS_GRANTED or PERMISSIONS_DENIED back as the resultCode for the given
         * requestCode.
         */
        fun startActivityForResult(activity: Activity, requestCode: Int, permissions: Array<String>) {
            var intent = Intent(activity, PermissionsActivity::class.java)
            intent.putExtra(PermissionsActivity.EXTRA_PERMISSIONS, permissions)
            ActivityCompat.startActivityForResult(activity, intent, requestCode,null)
        }

    }


    override fun onResume() {
        super.onResume()
        // After a denial requiresCheck is false, so the resume that follows the system dialog only
        // re-arms the flag instead of asking again; a return from the settings screen finds it
        // true and rechecks.
        if (requiresCheck) {
            val permissions = getPermissions()
            if (mChecker!!.lacksPermissions(*permissions)) {
                requestPermissions(permissions)
            } else {
                allPermissionsGranted()
            }
        } else {
            requiresCheck = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permissions)

        if (intent == null || !intent.hasExtra(EXTRA_PERMISSIONS)) {
            throw RuntimeException("This Activity needs to be launched using the static startActivityForResult() method.")
        }

        mChecker = PermissionsChecker(this)
        requiresCheck = true
    }
    private fun getPermissions(): Array<String> {
        return intent.getStringArrayExtra(EXTRA_PERMISSIONS)
    }
    private fun allPermissionsGranted() {
        setResult(PERMISSIONS_GRANTED)
        finish()
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>?, grantResults: IntArray?) {

        // A denied or partly denied answer, or a different request code, falls to the else branch.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults!!.hasAllPermissionsGranted()) {
            requiresCheck = true
            allPermissionsGranted()

        } else {
            requiresCheck = false
            showMissingPermissionDialog()
        }
    }
    /**
     * An empty results array, from an interrupted request, counts as not granted.
     */
    private fun IntArray.hasAllPermissionsGranted(): Boolean {
        if (isEmpty()) {
            return false
        }
        for (grantResult in this) {
            // For example, [GRANTED, DENIED] stops at the second entry and returns false.
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false
            }
        }
        return true
    }
    fun showMissingPermissionDialog() {
        // A new dialog is built on each call and stored in commonDialog, which the button and
        // listener lambdas read when they run.
        commonDialog= Dialog(this, android.R.style.Theme_Translucent);
        commonDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE);
        commonDialog?.setContentView(R.layout.common_permission_dialog);
        (commonDialog?.findViewById(R.id.ll_mainLayout) as RelativeLayout).setOnClickListener {
            if(commonDialog!=null || commonDialog?.isShowing!!) {
                commonDialog?.dismiss()
            }
        }
        val helperNegativeButton = commonDialog?.findViewById(R.id.dialog_helper_negative_button) as Button?
        val helperPositiveButton = commonDialog?.findViewById(R.id.dialog_helper_positive_button) as Button?

        commonDialog?.setCancelable(true)
        commonDialog?.setCanceledOnTouchOutside(true)
        commonDialog?.show()

        helperNegativeButton?.setOnClickListener {
            if (this.isFinishing()) {
                return@setOnClickListener
            }
            if (commonDialog != null && commonDialog?.isShowing!!) {
                commonDialog?.dismiss()
            }
            setResult(PERMISSIONS_DENIED)
            finish()
        }

        helperPositiveButton?.setOnClickListener {
            if (this.isFinishing()) {
                return@setOnClickListener
            }
            if (commonDialog != null && commonDialog?.isShowing!!) {
                commonDialog?.dismiss()
            }
            // Set before leaving, so that onResume, on the return from settings, checks again and
            // finishes with PERMISSIONS_GRANTED if the user enabled the permissions there.
            requiresCheck=true
            startAppSettings()
        }
        // Cancel and dismiss only record PERMISSIONS_DENIED as the pending result without calling
        // finish, and skip even that once the activity is already finishing.
        commonDialog?.setOnCancelListener(DialogInterface.OnCancelListener {
            if (!this.isFinishing()) {
                setResult(PERMISSIONS_DENIED)
            }
        })
        commonDialog?.setOnDismissListener(DialogInterface.OnDismissListener {
            if (!this.isFinishing()) {
                setResult(PERMISSIONS_DENIED)
            }
        })
    }

    /**
     * 启动应用的设置
     */
    private fun startAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Builds a URI of the form package:<packageName>, so the settings screen opens on this
        // app's own details page.
        intent.data = Uri.parse(PACKAGE_URL_SCHEME + packageName)
        startActivity(intent)
    }
    // 请求权限兼容低版本
    private fun requestPermissions(permissions: Array<String>) {
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE)
    }
}
