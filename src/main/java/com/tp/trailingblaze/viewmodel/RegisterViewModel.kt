/*
 * Backs a registration form through data binding. Two-way fields hold the name, phone and email, a
 * date-picker dialog fills the birth date, and a spinner listener records the gender position.
 * onLoginClick checks the inputs in a fixed order, then shows progress and sends a RegisterReq
 * through the app's API service, handling the reply on the main thread. A successful reply is
 * stored as UserData, moves the login flow to OTP verification and notifies registered
 * java.util.Observer instances. initLocationListener, if run first, supplies the saved
 * coordinates.
 */
package com.tp.trailingblaze.viewmodel

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.location.Location
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.AdapterView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.tp.trailingblaze.R
import com.tp.trailingblaze.TBApplication
import com.tp.trailingblaze.constants.Constants
import com.tp.trailingblaze.constants.PrefKeys
import com.tp.trailingblaze.model.common.UserData
import com.tp.trailingblaze.model.login.RegisterReq
import com.tp.trailingblaze.model.login.RegisterRes
import com.tp.trailingblaze.utils.PrefUtil
import com.tp.trailingblaze.utils.getDeviceID
import com.tp.trailingblaze.utils.getFormattedDOB
import com.tp.trailingblaze.utils.setUserData
import com.tp.trailingblaze.utils.showToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import java.util.Date
import java.util.Observable

class RegisterViewModel(private val context: Context) : Observable() {

    var username: ObservableField<String>
    var phoneNo: ObservableField<String>
    var emailId: ObservableField<String>
    var userdob: ObservableField<String>
    /**
     * Nullable so reset can drop it; once it is null, the ?. call in performLogin skips adding
     * later requests to it.
     */
    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()
    var registerProgress: ObservableInt = ObservableInt(View.GONE)
    var registerMainLayout: ObservableInt = ObservableInt(View.VISIBLE)
    var dob: Date? = null
    /**
     * Index of the chosen gender spinner item: 0 is rejected by onLoginClick, 1 maps to "M", 2 to
     * "F" and any other index to "O".
     */
    var spinnerPosition: Int = 0
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    init {
        username = ObservableField("")
        phoneNo = ObservableField("")
        emailId = ObservableField("")
        // Starts with the prompt text so the bound view shows a hint until a date is picked;
        // validation checks dob, which stays null until then.
        userdob = ObservableField(context.getString(R.string.prompt_dob))
    }

    /**
     * Only the first failing check shows its toast, so an empty name together with a bad email
     * reports only the name.
     */
    fun onLoginClick(view: View) {
        if (username.get()!!.length == 0) {
            showToast(context, R.string.error_name, false)
            return
        } else if (dob == null) {
            showToast(context, R.string.error_dob, false)
            return
        } else if (spinnerPosition == 0) {
            showToast(context, R.string.error_gender, false)
            return
        } else if (TextUtils.isEmpty(phoneNo.get()) || phoneNo.get()?.length!! < 9) {
            showToast(context, R.string.error_mobile_no, false)
            return
        } else if (emailId.get()!!.length == 0 || !Patterns.EMAIL_ADDRESS.matcher(emailId.get()).matches()) {
            showToast(context, R.string.error_email, false)
            return
        }

        initializeViews()
        performLogin()
    }

    fun onDOBClick(view: View) {
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        // monthOfYear is zero-based, as in Calendar, so it indexes Constants.MONTHS directly: day
        // 5 of month 0 in 2000 shows " 5 " + MONTHS[0] + ", 2000", and dob becomes that date at
        // the current time of day.
        val dateListener =
            DatePickerDialog.OnDateSetListener { datePicker, year, monthOfYear, dayOfMonth ->
                val dateSelected =
                    " $dayOfMonth " + Constants.MONTHS[monthOfYear] + ", " + year

                Log.e("dateSelected : ", dateSelected)
                userdob.set(dateSelected)
                val userDate = Calendar.getInstance()
                userDate.set(year, monthOfYear, dayOfMonth)
                dob = Date(userDate.timeInMillis)

            }

        // Earliest selectable date of birth is 100 years back
        val userAgeDateCalendar = Calendar.getInstance()
        // Uses today's month and day, so the picker allows dates from the same calendar day 100
        // years ago up to now, which maxDate sets below.
        userAgeDateCalendar.set(c.get(Calendar.YEAR) - 100, month, day)

        val dialog = DatePickerDialog(
            context,
            dateListener, year, month, day
        )

        dialog.datePicker.minDate = userAgeDateCalendar.timeInMillis
        dialog.datePicker.maxDate = c.timeInMillis
        dialog.show()

    }

    private fun initializeViews() {
        registerProgress.set(View.VISIBLE)
    }

    /**
     * Runs only after onLoginClick's checks pass, so dob is non-null and the fields hold checked
     * values; deviceTypeId 1 and cityId 101 are sent as fixed values.
     */
    private fun performLogin() {
        val loginUser = RegisterReq(username.get()!!)
        loginUser.dateOfBirth = getFormattedDOB(dob!!)
        loginUser.deviceTypeId = 1
        loginUser.emailId = emailId.get()
        loginUser.msisdn = phoneNo.get()
        loginUser.gender =
            if (spinnerPosition == 1) "M" else if (spinnerPosition == 2) "F" else "O"
        loginUser.cityId = 101
        loginUser.deviceId = getDeviceID(context)

        // The API service and subscribe scheduler come from TBApplication().create(context);
        // observing on the main thread lets the callbacks set the bound fields.
        val application = TBApplication().create(context)
        val apiCall = application.getTBApiService().registerUser(loginUser)
        val disposable = apiCall.subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                registerProgress.set(View.GONE)
                Log.d("Response", response.toString())
                onResponse(response)
            }, { error ->
                registerProgress.set(View.GONE)
                // The error path only hides progress and logs, with no toast and no observer
                // notification.
                Log.e("Error", "" + error.message)
                error.printStackTrace()
            })
        compositeDisposable?.add(disposable)
    }

    /**
     * Only a success status stores the user and notifies observers, but the server message is
     * toasted in every case, so message must be non-null.
     */
    private fun onResponse(registerRes: RegisterRes) {

        if (registerRes.statusCode == Constants.NETWORK_STATUS.SUCCESS) {
            // variable carries the new user's id as a decimal string, and Integer.parseInt throws
            // if it is not one.
            val userId = Integer.parseInt(registerRes.variable!!)
            val userData = UserData(userId)
            userData.name = username.get()!!
            userData.dateOfBirth = getFormattedDOB(dob!!)
            userData.deviceTypeId = 1
            userData.emailId = emailId.get()
            userData.msisdn = phoneNo.get()
            userData.gender =
                if (spinnerPosition == 1) "M" else if (spinnerPosition == 2) "F" else "O"
            userData.cityId = 101
            userData.deviceId = getDeviceID(context)
            // These values are whatever Constants holds now; initLocationListener overwrites them
            // only if it ran and a location came back before this point.
            userData.lat = Constants.DEFAULT_LAT
            userData.lng = Constants.DEFAULT_LNG
            setUserData(context, userData)
            // The flow status is stored before observers are notified, so an observer that reads
            // it sees the OTP verification step.
            PrefUtil.getInstance(context).setIntValue(PrefKeys.LOGIN_FLOW_STATUS, Constants.FLOW_STATUS.LOGIN_OTP_VERIFY)
            // java.util.Observable sends nothing from notifyObservers unless setChanged is called
            // first.
            setChanged()
            notifyObservers()
        }
        showToast(context, registerRes.message!!, true)
    }

    private fun unSubscribeFromObservable() {
        compositeDisposable?.let {
            if (!it.isDisposed)
                it.dispose()
        }
    }

    /**
     * Disposes a pending register request so its callbacks no longer run, then drops the
     * container.
     */
    fun reset() {
        unSubscribeFromObservable()
        compositeDisposable = null
    }

    /**
     * The getter builds a new listener on each access, and each listener writes the same
     * spinnerPosition field.
     */
    val onItemSelectedListener: AdapterView.OnItemSelectedListener
        get() = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                spinnerPosition = position
                Log.e("onItemSelected", spinnerPosition.toString())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

    /**
     * Reads the cached last location once, without requesting updates; the lint check is
     * suppressed, so location permission has to be granted before this is called.
     */
    @SuppressLint("MissingPermission")
    fun initLocationListener() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
            if (location != null) {
                Constants.DEFAULT_LAT = location.latitude
                Constants.DEFAULT_LNG = location.longitude
            }
        }
    }
}
