/*
 * Runs a screen that verifies a user's mobile number and email address with one-time passwords. It
 * exposes data-binding observables for visibility, input text and resend countdowns. A verify or
 * resend click builds a request from the stored user data. The request goes to the app's API
 * service on its subscribe scheduler, and the RegisterRes reply is handled on the Android main
 * thread. A successful verification moves the login flow status saved in preferences forward,
 * rebuilds the layout visibility from it and notifies java.util.Observable observers, while a
 * successful resend starts a 30-second countdown that blocks retry. Every subscription goes into
 * one CompositeDisposable, which reset() disposes and then drops.
 */
package com.tp.trailingblaze.viewmodel

import android.content.BroadcastReceiver
import android.content.Context
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.os.CountDownTimer
import android.util.Log
import android.view.View

import com.tp.trailingblaze.R
import com.tp.trailingblaze.TBApplication
import com.tp.trailingblaze.constants.Constants
import com.tp.trailingblaze.constants.PrefKeys
import com.tp.trailingblaze.model.login.EmailVerifyReq
import com.tp.trailingblaze.model.login.MobileVerifyReq
import com.tp.trailingblaze.model.login.OtpResendReq
import com.tp.trailingblaze.model.login.RegisterRes
import com.tp.trailingblaze.utils.PrefUtil
import com.tp.trailingblaze.utils.getUserData
import com.tp.trailingblaze.utils.showToast
import com.tp.trailingblaze.utils.validateOTP

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.Locale
import java.util.Observable
import java.util.concurrent.TimeUnit

class OtpVerifyViewModel(private val context: Context) : Observable() {

    var mobileTimer: CountDownTimer? = null
    var emailTimer: CountDownTimer? = null
    /**
     * Nullable so reset() can clear it; each network call adds its subscription through a safe
     * call, so after reset the subscriptions are no longer tracked.
     */
    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()
    /**
     * Read once at construction. It supplies the bound phone number and email and the fields of
     * every request; both are asserted non-null below, so construction throws if either is
     * missing.
     */
    private val userData = getUserData(context)
    /**
     * Cached copy of the saved flow status; initUiVisibility and onResponseVerify read it again
     * from preferences before they use it.
     */
    private var flowStatus: Int? = PrefUtil.getInstance(context).getIntValue(PrefKeys.LOGIN_FLOW_STATUS, 0)
    var broadCastReceiver: BroadcastReceiver? = null

    /**
     * Spinner visibility: set to VISIBLE when a request starts and back to GONE in both the
     * success and error callbacks.
     */
    var progress = ObservableInt(View.GONE)
    var mainLayout = ObservableInt(View.VISIBLE)
    /**
     * Verified badges, shown only for channels that initUiVisibility finds verified.
     */
    var mobileVerified = ObservableInt(View.GONE)
    var emailVerified = ObservableInt(View.GONE)


    /**
     * OTP entry sections: both start visible, and each is hidden once its channel is verified.
     */
    var mobileOtpLayout = ObservableInt(View.VISIBLE)
    var emailOtpLayout = ObservableInt(View.VISIBLE)

    var phoneNo = ObservableField<String?>(userData.msisdn!!)
    var emailId = ObservableField<String?>(userData.emailId!!)

    /**
     * Resend label; during a countdown the remaining time is put in front of it.
     */
    var mobileOtpTimer = ObservableField<String?>(context.resources.getString(R.string.resend))
    var emailOtpTimer = ObservableField<String?>(context.resources.getString(R.string.resend))

    var mobileOtp = ObservableField<String?>("")
    var emailOtp = ObservableField<String?>("")

    /**
     * Resend enabled state: false while that channel's countdown runs, true again in onFinish.
     */
    var mobileOtpRetry = ObservableBoolean(true)
    var emailOtpRetry = ObservableBoolean(true)




    /**
     * Maps the saved status to visibility. Any status outside the three cases, such as the default
     * 0, leaves the fields as they are, so a fresh screen keeps both entry layouts showing and
     * both badges hidden.
     */
    fun initUiVisibility() {
        flowStatus = PrefUtil.getInstance(context).getIntValue(PrefKeys.LOGIN_FLOW_STATUS, 0)
        // 2: mobile verified, 3: email verified, 4: both verified
        when (flowStatus) {
            Constants.FLOW_STATUS.LOGIN_MOBILE_OTP_VERIFIED -> {
                mobileVerified.set(View.VISIBLE)
                emailVerified.set(View.GONE)

                mobileOtpLayout.set(View.GONE)
                emailOtpLayout.set(View.VISIBLE)
            }
            Constants.FLOW_STATUS.LOGIN_EMAIL_OTP_VERIFIED -> {
                mobileVerified.set(View.GONE)
                emailVerified.set(View.VISIBLE)

                mobileOtpLayout.set(View.VISIBLE)
                emailOtpLayout.set(View.GONE)
            }
            Constants.FLOW_STATUS.LOGIN_BOTH_VERIFIED -> {
                mobileVerified.set(View.VISIBLE)
                emailVerified.set(View.VISIBLE)

                mobileOtpLayout.set(View.GONE)
                emailOtpLayout.set(View.GONE)
            }
        }
    }

    // Request type 0 is mobile, 1 is email
    fun onMobileOtpRetryClick(view: View) {
        resendOtp(Constants.VERIFY_TYPE.MOBILE)
    }

    /**
     * Only an OTP that passes validateOTP is parsed with toInt and sent; otherwise a toast is
     * shown and no request is made.
     */
    fun onMobileOtpVerifyClick(view: View) {
        if (validateOTP(mobileOtp.get())) {
            verifyOtp(Constants.VERIFY_TYPE.MOBILE, mobileOtp.get()!!.toInt())
        } else {
            showToast(context, R.string.validate_otp_error, false)
        }
    }

    fun onEmailOtpRetryClick(view: View) {
        resendOtp(Constants.VERIFY_TYPE.EMAIL)
    }

    fun onEmailOtpVerifyClick(view: View) {
        if (validateOTP(emailOtp.get())) {
            verifyOtp(Constants.VERIFY_TYPE.EMAIL, emailOtp.get()!!.toInt())
        } else {
            showToast(context, R.string.validate_otp_error, false)
        }
    }


    /**
     * Puts an OTP supplied from elsewhere into the mobile field and verifies it. Unlike the click
     * handler, it drops an invalid value silently with no toast.
     */
    private fun mobileOtpAutoVerify(otp: String) {
        mobileOtp.set(otp)
        if (validateOTP(mobileOtp.get())) {
            verifyOtp(Constants.VERIFY_TYPE.MOBILE, mobileOtp.get()!!.toInt())
        }
    }


    /**
     * Builds the request type for the channel, with reqType also passed to the constructor. Errors
     * are only logged, so the user sees the spinner go away but gets no toast.
     */
    private fun verifyOtp(reqType: Int, otp: Int) {
        this.progress.set(View.VISIBLE)

        val verifyOtpReq: Any
        if (reqType == Constants.VERIFY_TYPE.MOBILE) {
            verifyOtpReq = MobileVerifyReq(reqType).apply {
                msisdn = userData.msisdn
                oneTimePassword = otp
            }
        } else {
            verifyOtpReq = EmailVerifyReq(reqType).apply {
                emailId = userData.emailId
                emailOneTimePassword = otp
            }
        }

        // A new application object is created on every call to reach the API service and
        // scheduler.
        val tbApplication = TBApplication().create(context)

        val apiCall = tbApplication.getTBApiService().verifyOtp(verifyOtpReq)

        // The reply is observed on the main thread because the callbacks update bound fields and
        // show toasts.
        val disposable = apiCall.subscribeOn(tbApplication.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    progress.set(View.GONE)
                    Log.d("Response", result.toString())
                    onResponseVerify(result, reqType)
                }, { error ->
                    progress.set(View.GONE)
                    Log.e("Error", "" + error.message)
                    error.printStackTrace()
                })
        this.compositeDisposable?.add(disposable)
    }


    /**
     * Merges the result with the saved status. For example, if the saved status is
     * EMAIL_OTP_VERIFIED and the mobile check succeeds, it becomes BOTH_VERIFIED; with any other
     * saved status it becomes MOBILE_OTP_VERIFIED. The email branch works the same way in mirror.
     */
    private fun onResponseVerify(registerRes: RegisterRes, reqType: Int) {
        if (registerRes.statusCode == Constants.NETWORK_STATUS.SUCCESS) {
            flowStatus = PrefUtil.getInstance(context).getIntValue(PrefKeys.LOGIN_FLOW_STATUS, 0)
            if (reqType == Constants.VERIFY_TYPE.MOBILE) {
                if (flowStatus != Constants.FLOW_STATUS.LOGIN_EMAIL_OTP_VERIFIED)
                    PrefUtil.getInstance(context).setIntValue(PrefKeys.LOGIN_FLOW_STATUS, Constants.FLOW_STATUS.LOGIN_MOBILE_OTP_VERIFIED)
                else
                    PrefUtil.getInstance(context).setIntValue(PrefKeys.LOGIN_FLOW_STATUS, Constants.FLOW_STATUS.LOGIN_BOTH_VERIFIED)
            } else {
                if (flowStatus != Constants.FLOW_STATUS.LOGIN_MOBILE_OTP_VERIFIED)
                    PrefUtil.getInstance(context).setIntValue(PrefKeys.LOGIN_FLOW_STATUS, Constants.FLOW_STATUS.LOGIN_EMAIL_OTP_VERIFIED)
                else
                    PrefUtil.getInstance(context).setIntValue(PrefKeys.LOGIN_FLOW_STATUS, Constants.FLOW_STATUS.LOGIN_BOTH_VERIFIED)
            }
            // The preference must be written before this call, because initUiVisibility reads the
            // new status back from preferences.
            initUiVisibility()
            setChanged()
            notifyObservers()
        }
        // The server message is shown on both success and failure and is asserted non-null.
        showToast(context, registerRes.message!!, true)
    }

    /**
     * Sends both the msisdn and the email whatever the type; reqType alone chooses the channel.
     */
    private fun resendOtp(reqType: Int) {
        this.progress.set(View.VISIBLE)


        val otpResendReq = OtpResendReq(reqType)

        otpResendReq.apply {
            msisdn = userData.msisdn
            emailId = userData.emailId
        }

        val tbApplication = TBApplication().create(context)

        val apiCall = tbApplication.getTBApiService().resendOtp(otpResendReq)

        val disposable = apiCall.subscribeOn(tbApplication.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    progress.set(View.GONE)
                    Log.d("Response", result.toString())
                    onResponseResend(result, reqType)
                }, { error ->
                    progress.set(View.GONE)
                    Log.e("Error", "" + error.message)
                    error.printStackTrace()
                })

        this.compositeDisposable?.add(disposable)
    }


    /**
     * Only a successful resend starts the countdown for that channel.
     */
    private fun onResponseResend(registerRes: RegisterRes, reqType: Int) {
        if (registerRes.statusCode == Constants.NETWORK_STATUS.SUCCESS) {
            if (reqType == Constants.VERIFY_TYPE.MOBILE) {
                startMobileOtpTimer()
            } else {
                startEmailOtpTimer()
            }
            setChanged()
            notifyObservers()
        }
        showToast(context, registerRes.message!!, true)
    }


    /**
     * Disables mobile resend and counts down TOTAL_TIME in TIME_INTERVAL ticks. Each tick sets a
     * label such as "(00:29) " followed by the resend text. The new timer replaces the reference
     * to any earlier one.
     */
    fun startMobileOtpTimer() {
        mobileOtpRetry.set(false)
        mobileTimer = object : CountDownTimer(TOTAL_TIME, TIME_INTERVAL) {

            override fun onTick(millisUntilFinished: Long) {
                mobileOtpTimer.set("(" + timeString(millisUntilFinished) + ") " + context.resources.getString(R.string.resend))
            }

            override fun onFinish() {
                mobileOtpRetry.set(true)
                mobileOtpTimer.set(context.resources.getString(R.string.resend))
            }
        }
        mobileTimer?.start()
    }

    /**
     * Same countdown as the mobile timer, applied to the email resend fields.
     */
    fun startEmailOtpTimer() {
        emailOtpRetry.set(false)
        emailTimer = object : CountDownTimer(TOTAL_TIME, TIME_INTERVAL) {

            override fun onTick(millisUntilFinished: Long) {
                emailOtpTimer.set("(" + timeString(millisUntilFinished) + ") " + context.resources.getString(R.string.resend))
            }

            override fun onFinish() {
                emailOtpRetry.set(true)
                emailOtpTimer.set(context.resources.getString(R.string.resend))
            }
        }
        emailTimer?.start()
    }

    /**
     * Splits the time into minutes and leftover seconds, both cut down to whole numbers. For
     * example, 75000 ms gives min 1 and sec 15, so "01:15"; 29500 ms gives "00:29".
     */
    private fun timeString(millisUntilFinished: Long): String {
        val min = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        val sec = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished - TimeUnit.MINUTES.toMillis(min))
        return String.format(Locale.getDefault(), "%02d:%02d", min, sec)
    }

    /**
     * Disposing the container cancels every tracked call, so their callbacks never run.
     */
    private fun unSubscribeFromObservable() {
        if (compositeDisposable != null && !compositeDisposable!!.isDisposed) {
            compositeDisposable!!.dispose()
        }
    }

    companion object {
        /**
         * Times in milliseconds: a 30-second countdown with a tick each second.
         */
        val TOTAL_TIME: Long = 30000
        val TIME_INTERVAL: Long = 1000
    }

    /**
     * Once the container is null, later requests still run, but their disposables are not added
     * anywhere and this class cannot cancel them.
     */
    fun reset() {
        unSubscribeFromObservable()
        compositeDisposable = null
    }
}
