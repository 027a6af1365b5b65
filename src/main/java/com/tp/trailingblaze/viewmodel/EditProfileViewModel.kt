/*
 * Backs the edit-profile form. Fields are seeded from the stored UserData, the date of birth comes
 * from a date picker, and the gender is taken from a spinner position. onLoginClick checks the
 * inputs and sends an update request. A success response writes the new values back into the
 * stored user and notifies observers. initLocationListener separately stores the device's last
 * known location through InitLocationSuccessListener.
 */
package com.tp.trailingblaze.viewmodel

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.util.Log
import android.view.View
import android.widget.AdapterView

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.tp.trailingblaze.R
import com.tp.trailingblaze.TBApplication
import com.tp.trailingblaze.constants.Constants
import com.tp.trailingblaze.model.common.UserData
import com.tp.trailingblaze.model.editprofile.EditProfileReq
import com.tp.trailingblaze.model.login.RegisterRes
import com.tp.trailingblaze.utils.getFormattedDOB
import com.tp.trailingblaze.utils.getFormattedDOBDate
import com.tp.trailingblaze.utils.setUserData
import com.tp.trailingblaze.utils.showToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import java.util.Calendar
import java.util.Date
import java.util.Observable

/**
 * name, msisdn, emailId and dateOfBirth must all be non-null, since the !! throw during
 * construction.
 */
class EditProfileViewModel(private val context: Context, val userData: UserData) : Observable() {

    var registerProgress = ObservableInt(View.GONE)
    var registerMainLayout = ObservableInt(View.VISIBLE)

    var username: ObservableField<String> = ObservableField(userData.name!!)
    var phoneNo: ObservableField<String> = ObservableField(userData.msisdn!!)
    var emailId: ObservableField<String> = ObservableField(userData.emailId!!)
    var userdob: ObservableField<String> = ObservableField(userData.dateOfBirth!!)
    /**
     * Position 0 means no gender picked and blocks submission; 1 maps to M, 2 to F, any other to
     * O.
     */
    var spinnerPosition: Int = 0
    /**
     * Starts as the parsed stored date and is replaced whenever the picker sets a date; null
     * blocks submission.
     */
    var dob: Date? = null

    init {
        dob = getFormattedDOBDate(userData.dateOfBirth!!)
    }

    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()

    private lateinit var fusedLocationClient: FusedLocationProviderClient


    /**
     * Checks the name, then the date, then the gender, showing the toast for the first failure
     * only; all three must pass before the progress shows and the request goes out.
     */
    fun onLoginClick(view: View) {
        when {
            username.get()!!.isEmpty() -> showToast(context, R.string.error_name, false)
            dob == null -> showToast(context, R.string.error_dob, false)
            spinnerPosition == 0 -> showToast(context, R.string.error_gender, false)
            else -> {
                initializeViews()
                updateProfile()
            }
        }
    }

    private fun initializeViews() {
        //        Enable progress bar
        registerProgress.set(View.VISIBLE)
    }

    /**
     * Opens a picker limited to the last 100 years up to today, preset to the stored date of
     * birth.
     */
    fun onDOBClick(view: View) {
        val c = Calendar.getInstance()
        val mYear = c.get(Calendar.YEAR)
        val mMonth = c.get(Calendar.MONTH)
        val mDay = c.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = DatePickerDialog(context,
                DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->

                    val dateSelected = " " + dayOfMonth + " " + Constants.MONTHS[month] + ", " + year

                    Log.e("dateSelected : ", dateSelected);
                    // The label is built from the day, the entry of Constants.MONTHS at the
                    // zero-based month, and the year.
                    userdob.set(dateSelected)

                    val cal = Calendar.getInstance();
                    cal.set(year, month, dayOfMonth);

                    dob = Date(cal.timeInMillis)

                }, mYear, mMonth, mDay)
        val cal = Calendar.getInstance();
        // The lower bound is today's day and month, 100 years back.
        cal.set(c.get(Calendar.YEAR) - 100, mMonth, mDay);
        val storedDob: String = userData.dateOfBirth!!
        val storedDobParts = storedDob.split("-");
        // Reads the stored date as year-month-day and subtracts 1 from the month because the
        // picker's months start at 0: 1990-07-15 presets 15 July 1990 as (1990, 6, 15).
        datePickerDialog.datePicker.updateDate(storedDobParts[0].trim().toInt(), storedDobParts[1].trim().toInt()-1, storedDobParts[2].trim().toInt());

        datePickerDialog.datePicker.minDate = cal.timeInMillis
        datePickerDialog.datePicker.maxDate = c.timeInMillis
        datePickerDialog.show()
    }

    private fun updateProfile() {
        // The same position-to-gender mapping is repeated in onResponse; both must change
        // together.
        val gender: String = when (spinnerPosition) {
            1 -> "M"
            2 -> "F"
            else -> "O"
        }

        val editProfileReq = EditProfileReq(
                dateOfBirth = getFormattedDOB(dob!!),
                name = username.get()!!,
                gender = gender,
                racerId = userData.userId
        )

        val tbApplication = TBApplication().create(context)
        val disposable = tbApplication.getTBApiService().updateProfile(editProfileReq).subscribeOn(tbApplication.subscribeScheduler()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { response ->
                    registerProgress.set(View.GONE)
                    Log.d("Response", response.toString())
                    onResponse(response)
                }, Consumer { error ->
                    registerProgress.set(View.GONE)
                    showToast(context, R.string.internet_error_try_later, true)
                    Log.e("Error", "" + error.message)
                    error.printStackTrace()
                })
        compositeDisposable?.add(disposable)
    }

    /**
     * Only a success status updates userData and the stored copy and notifies observers, but the
     * server message is shown in every case and must not be null.
     */
    private fun onResponse(registerRes: RegisterRes) {
        if (registerRes.statusCode.equals(Constants.NETWORK_STATUS.SUCCESS)) {
            userData.name = username.get()!!
            userData.dateOfBirth = getFormattedDOB(dob!!)
            userData.gender = when (spinnerPosition) {
                1 -> "M"
                2 -> "F"
                else -> "O"
            }
            setUserData(context, userData)
            setChanged()
            notifyObservers()
        }
        showToast(context, registerRes.message!!, true)


    }

    private fun unSubscribeFromObservable() {
        if (compositeDisposable != null && !compositeDisposable!!.isDisposed)
            compositeDisposable!!.dispose()
    }

    /**
     * Disposes pending requests; the view model takes no new ones afterwards since the disposable
     * is gone.
     */
    fun reset() {
        unSubscribeFromObservable()
        compositeDisposable = null
    }

    /**
     * Keeps spinnerPosition in step with the gender spinner.
     */
    fun getOnItemSelectedListener(): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                spinnerPosition = position
                Log.e("onItemSelected", spinnerPosition.toString())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }


    @SuppressLint("MissingPermission")
    fun initLocationListener() {

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)

        fusedLocationClient.lastLocation
                .addOnSuccessListener(InitLocationSuccessListener)
    }


}
