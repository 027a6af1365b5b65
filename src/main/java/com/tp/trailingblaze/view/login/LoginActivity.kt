/*
 * Entry screen for registration and login. It binds the layout to a RegisterViewModel, then leaves
 * at once when the saved login flow status shows a user who is partly or fully verified. One
 * second after creation it checks the two location permissions. If they are missing it asks for
 * them through PermissionsActivity; once they are held or granted it starts the view model's
 * location listener. The activity observes the view model and, on any notification, moves to
 * OtpVerifyActivity with the START_TIMER action.
 */
package com.tp.trailingblaze.view.login

import android.Manifest
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast
import com.tp.trailingblaze.R
import com.tp.trailingblaze.constants.Constants
import com.tp.trailingblaze.constants.PrefKeys
import com.tp.trailingblaze.databinding.ActivityLoginBinding
import com.tp.trailingblaze.utils.PrefUtil
import com.tp.trailingblaze.view.BaseActivity
import com.tp.trailingblaze.view.challenge.ChallengeActivity
import com.tp.trailingblaze.view.home.HomeActivity
import com.tp.trailingblaze.view.permission.PermissionsActivity
import com.tp.trailingblaze.view.permission.PermissionsChecker
import com.tp.trailingblaze.viewmodel.RegisterViewModel
import java.util.Observable
import java.util.Observer

class LoginActivity : BaseActivity(), Observer {
    private lateinit var loginActivityBinding: ActivityLoginBinding
    private lateinit var registerViewModel: RegisterViewModel
    /**
     * The Handler is created with the activity, so it posts to the looper of the thread that
     * builds the activity; onDestroy clears anything still queued.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binding runs before the status check, so registerViewModel is set even on the paths that
        // finish at once, which the reset call in onDestroy relies on.
        initDataBinding()

        // Login flow status: 1, 2 and 3 still need OTP verification, 4 is fully verified
        val loginFlowStatus = PrefUtil.getInstance(this).getIntValue(PrefKeys.LOGIN_FLOW_STATUS, 0)
        // With the default of 0, or any value other than these four, neither branch runs and the
        // login form stays on screen.
        if (Constants.FLOW_STATUS.LOGIN_OTP_VERIFY == loginFlowStatus ||
                Constants.FLOW_STATUS.LOGIN_EMAIL_OTP_VERIFIED == loginFlowStatus ||
                Constants.FLOW_STATUS.LOGIN_MOBILE_OTP_VERIFIED == loginFlowStatus) {
            startActivity(Intent(this, OtpVerifyActivity::class.java))
            // finish keeps this screen out of the back stack; the delayed permission check is
            // still posted below, but onDestroy removes it before it can run.
            finish()
        } else if (Constants.FLOW_STATUS.LOGIN_BOTH_VERIFIED == loginFlowStatus) {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }

        // The permission check runs one second later on the main thread's Handler, unless the
        // screen is destroyed first.
        handler.postDelayed({ checkPermissionsAndPerformAction() }, 1000)
    }

    private fun initDataBinding() {
        loginActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        registerViewModel = RegisterViewModel(this)
        loginActivityBinding.mainViewModel = registerViewModel
        val genderSpinner = loginActivityBinding.genderSpinner
        setupGenderSpinner(genderSpinner)
        setupObserver(registerViewModel)
    }

    private fun setupGenderSpinner(genderSpinner: Spinner) {
        val adapter = ArrayAdapter.createFromResource(this,
                R.array.gender_array, android.R.layout.simple_spinner_item)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        genderSpinner.adapter = adapter
        // Spinner selections go straight to the view model's listener, so the chosen gender is
        // kept there rather than in the activity.
        genderSpinner.onItemSelectedListener = registerViewModel.onItemSelectedListener
    }

    private fun checkPermissionsAndPerformAction() {
        // Check for permissions
        val permissionsChecker = PermissionsChecker(applicationContext)

        // runtime permissions only exist on Marshmallow and newer versions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (permissionsChecker.lacksPermissions(*PERMISSIONS)) {
                // The request code must match the branch in onActivityResult.
                PermissionsActivity.startActivityForResult(this, ChallengeActivity.LOCATION_PERMISSION_REQUEST, PERMISSIONS)
            } else {
                // With permissions already held, location tracking starts without showing the
                // request screen.
                registerViewModel.initLocationListener()
            }
        } else {
            registerViewModel.initLocationListener()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Result codes other than denied or granted match neither check, so nothing happens
            // and the location listener stays off.
            ChallengeActivity.LOCATION_PERMISSION_REQUEST -> if (PermissionsActivity.PERMISSIONS_DENIED == resultCode) {
                Toast.makeText(this, "Required Permissions Denied", Toast.LENGTH_LONG).show()
            } else if (resultCode == PermissionsActivity.PERMISSIONS_GRANTED) {
                registerViewModel.initLocationListener()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun setupObserver(observable: Observable) {
        observable.addObserver(this)
    }

    /**
     * Any notification from the view model, whatever arg holds, ends this screen; the START_TIMER
     * action tells OtpVerifyActivity to start both OTP timers.
     */
    override fun update(observable: Observable?, arg: Any?) {
        if (observable is RegisterViewModel) {
            val intent = Intent(this, OtpVerifyActivity::class.java)
            intent.action = Constants.COMMON.START_TIMER
            startActivity(intent)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback, including a permission check that has not
        // fired yet, so it cannot run against a destroyed activity.
        handler.removeCallbacksAndMessages(null)
        registerViewModel.reset()
    }

    companion object {
        /**
         * Both location permissions are passed together to the check and to the request.
         */
        val PERMISSIONS = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    }
}
