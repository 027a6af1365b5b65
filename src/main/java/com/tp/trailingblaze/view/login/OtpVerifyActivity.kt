/*
 * Shows OTP verification bound to an OtpVerifyViewModel. It starts the mobile and email timers
 * only when opened with the START_TIMER action, which LoginActivity sets after registration but
 * not when it resumes a saved flow. The activity observes the view model, and on each notification
 * it re-reads the stored login flow status, going to HomeActivity only when both are verified.
 */
package com.tp.trailingblaze.view.login

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import com.tp.trailingblaze.R
import com.tp.trailingblaze.constants.Constants
import com.tp.trailingblaze.constants.PrefKeys
import com.tp.trailingblaze.databinding.ActivityOtpVerifyBinding
import com.tp.trailingblaze.utils.PrefUtil
import com.tp.trailingblaze.view.BaseActivity
import com.tp.trailingblaze.view.home.HomeActivity
import com.tp.trailingblaze.viewmodel.OtpVerifyViewModel
import java.util.Observable
import java.util.Observer

class OtpVerifyActivity : BaseActivity(), Observer {
    private lateinit var otpVerifyBinding: ActivityOtpVerifyBinding
    private lateinit var otpVerifyViewModel: OtpVerifyViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBinding()
    }

    private fun initDataBinding() {
        otpVerifyBinding = DataBindingUtil.setContentView(this, R.layout.activity_otp_verify)
        otpVerifyViewModel = OtpVerifyViewModel(this)
        otpVerifyBinding.mainViewModel = otpVerifyViewModel
        // Visibility is set up before any timer starts and before this activity observes the view
        // model.
        otpVerifyViewModel.initUiVisibility()
        if (intent != null) {
            if (intent.action != null) {
                if (intent.action == Constants.COMMON.START_TIMER) {
                    otpVerifyViewModel.startMobileOtpTimer()
                    otpVerifyViewModel.startEmailOtpTimer()
                }
            }
        }
        setupObserver(otpVerifyViewModel)
    }

    private fun setupObserver(observable: Observable) {
        observable.addObserver(this)
    }

    override fun update(o: Observable?, arg: Any?) {
        if (o is OtpVerifyViewModel) {
            // The stored status decides, not arg, so any status short of both verified leaves the
            // user on this screen for the other code.
            val loginFlowStatus = PrefUtil.getInstance(this).getIntValue(PrefKeys.LOGIN_FLOW_STATUS, 0)
            // 4: email and phone are both verified
            if (Constants.FLOW_STATUS.LOGIN_BOTH_VERIFIED == loginFlowStatus) {
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is reset whenever this screen is destroyed, whether or not verification
        // finished.
        otpVerifyViewModel.reset()
    }
}
