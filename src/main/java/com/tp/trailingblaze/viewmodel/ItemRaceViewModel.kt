/*
 * Backs one race row in a data-bound list: getters format the race's name, times and distance for
 * the layout, and three ObservableInt fields choose which of the participate button, a progress
 * indicator and a waiting message is shown. The race's confirmId drives everything. A value of 1
 * starts ChallengeActivity, 0 shows the waiting message, and null or 2 opens a dialog for choosing
 * a crew and a vehicle. Confirming the dialog posts a participation request. On success the
 * response's variable becomes the new confirmId, and setRaceItem recomputes the visibility fields
 * and calls notifyChange.
 */
package com.tp.trailingblaze.viewmodel

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.databinding.BaseObservable
import android.databinding.BindingAdapter
import android.databinding.ObservableInt
import android.support.v7.widget.AppCompatSpinner
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.tp.trailingblaze.R
import com.tp.trailingblaze.TBApplication
import com.tp.trailingblaze.constants.Constants
import com.tp.trailingblaze.model.common.UserData
import com.tp.trailingblaze.model.home.CrewVehicleInfo
import com.tp.trailingblaze.model.home.ParticipateReq
import com.tp.trailingblaze.model.home.RaceItem
import com.tp.trailingblaze.model.login.RegisterRes
import com.tp.trailingblaze.utils.getFormattedDateTime
import com.tp.trailingblaze.utils.getUserData
import com.tp.trailingblaze.utils.showToast
import com.tp.trailingblaze.view.BaseActivity
import com.tp.trailingblaze.view.challenge.ChallengeActivity
import com.tp.trailingblaze.view.home.HomeActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import kotlin.jvm.JvmStatic

class ItemRaceViewModel(raceItem: RaceItem, private val context: Context) : BaseObservable() {
    private var raceItem: RaceItem
    /**
     * These three fields are set by showProgress, hideProgress, showWaitingMsg and setRaceItem,
     * and whichever of them runs last decides what the row shows.
     */
    var participateBtnVis: ObservableInt
    var progressVis: ObservableInt
    var waitingApprovalVis: ObservableInt

    fun onItemClick(view: View) {
    }

    val name: String?
        get() = raceItem.name

    val crewType: String?
        get() = ""


    val raceTotalTime: String?
        get() = context.resources.getString(R.string.total_time) + raceItem.raceTotalTime

    /**
     * raceStartTime must be non-null here and in cityState, because the !! operator throws a
     * NullPointerException otherwise.
     */
    val raceStartTime: String?
        get() = context.resources.getString(R.string.start_time) + getFormattedDateTime(raceItem.raceStartTime!!)

    val cityState: String?
        get() = getFormattedDateTime(raceItem.raceStartTime!!)

    /**
     * For example, a distance of 3.456 becomes "3.46Km". String.format uses the default locale, so
     * some locales print a comma as the decimal separator.
     */
    val distance: String?
        get() = String.format("%.2f", raceItem.distance) + "Km"

    val vehicleType: String?
        get() = raceItem.vehicleType

    /**
     * Only a confirmId of 1 gives the start-race label. Every other value, including null, 0, 2 or
     * 3, gives the participate label.
     */
    val participateBtnTxt: String?
        get() = if (raceItem.confirmId != null && raceItem.confirmId == 1) {//start race
            context.resources.getString(R.string.start_race)
        } else if ((raceItem.confirmId == null || raceItem.confirmId == 0 || raceItem.confirmId == 2)) {//participate btn
            context.resources.getString(R.string.participate)
        } else {
            context.resources.getString(R.string.participate)
        }

    private fun waitingApprovalVisibility(): Int {
        // Only a confirmId of 0 shows the waiting message. Null and every other value hide it.
        if (raceItem.confirmId != null && raceItem.confirmId == 0)
            return View.VISIBLE
        return if ((raceItem.confirmId == null || raceItem.confirmId == 1 || raceItem.confirmId == 2)) {
            View.GONE
        } else {
            View.GONE
        }
    }

    private fun participateBtnVisibility(): Int {
        // This is the mirror of waitingApprovalVisibility: the button is hidden only when
        // confirmId is 0.
        if (raceItem.confirmId != null && raceItem.confirmId == 0)
            return View.GONE
        return if ((raceItem.confirmId == null || raceItem.confirmId == 1 || raceItem.confirmId == 2)) {
            View.VISIBLE
        } else {
            View.VISIBLE
        }
    }

    /**
     * A null confirmId opens the participate dialog, as 2 does.
     */
    fun onParticipateClick(view: View) {
        if (raceItem.confirmId != null && raceItem.confirmId == 1) {//start race
            val intent = Intent(context, ChallengeActivity::class.java)
            // The whole race is passed to the next screen as JSON under INTENT_DATA, so the
            // receiving screen has to parse it back as the same RaceItem shape.
            intent.putExtra(Constants.COMMON.INTENT_DATA, Gson().toJson(raceItem))
            context.startActivity(intent)
        } else if (raceItem.confirmId != null && raceItem.confirmId == 0) {//waiting for approval
            showWaitingMsg()
        } else if (raceItem.confirmId == null || raceItem.confirmId == 2) {//participate btn
            // The cast throws unless this view model was built with a HomeActivity context. A
            // confirmId outside null, 0, 1 and 2 matches no branch, and the click does nothing.
            showParticipateDetailsDialog(context as HomeActivity)
        }
    }

    /**
     * notifyChange refreshes the bound getters; the button and waiting message follow the new
     * confirmId.
     */
    fun setRaceItem(raceItem: RaceItem) {
        this.raceItem = raceItem
        // These calls overwrite whatever showProgress or showWaitingMsg set, but progressVis is
        // not touched here. That is why onResponseParticipate hides the progress indicator before
        // calling this method.
        participateBtnVis.set(participateBtnVisibility())
        waitingApprovalVis.set(waitingApprovalVisibility())
        this.notifyChange()
    }

    private fun hitParticipateApi(crewId: Int, vehicleId: Int) {
        // The button stays hidden while the request runs, until onResponseParticipate or the error
        // consumer calls hideProgress.
        showProgress()
        val userData: UserData = getUserData(context)
        val participateReq = ParticipateReq(userData.userId)
        participateReq.raceId = raceItem.raceId
        participateReq.crewTypeId = crewId
        participateReq.vehicleId = vehicleId

        var tbApplication: TBApplication = TBApplication().create(context)
        val call = tbApplication.getTBApiService().participateInRace(participateReq)

        // The work is subscribed on the application's scheduler, and results are observed on the
        // main thread, so both consumers can update the bound fields and show toasts.
        call
                .subscribeOn(tbApplication.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<RegisterRes> { registerRes ->
                    Log.d("Response", registerRes.toString())
                    onResponseParticipate(registerRes)
                }, Consumer<Throwable> { throwable ->
                    hideProgress()
                    // On failure the button comes back, confirmId stays unchanged and the user
                    // sees no message.
                    Log.e("Error", "" + throwable.message)
                    throwable.printStackTrace()
                })
    }

    private fun onResponseParticipate(registerRes: RegisterRes) {
        hideProgress()
        if (registerRes.statusCode == Constants.NETWORK_STATUS.SUCCESS) {
            // For example, a variable of "0" sets confirmId to 0, and setRaceItem then hides the
            // button and shows the waiting message. A null variable throws at the !! operator, and
            // a non-numeric one throws NumberFormatException.
            raceItem.confirmId = Integer.parseInt(registerRes.variable!!)
            setRaceItem(raceItem)
        }
        // This toast is shown for every status code, whether the request succeeded or not.
        showToast(context, registerRes.message!!, true)

    }

    fun showParticipateDetailsDialog(context: BaseActivity) {
        // If the activity is finishing, the method returns before any dialog is built or shown.
        if (context.isFinishing)
            return
        val dialog = Dialog(context, R.style.AppCompatDialogTheme)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.participate_details_dialog)
        // Both selections start as null. The spinner listeners fill them in, and the positive
        // button reads them when clicked.
        var selectedCrewItem: CrewVehicleInfo? = null
        var selectedVehItem: CrewVehicleInfo? = null

        val spCrewInfo: AppCompatSpinner = dialog.findViewById<View>(R.id.spCrewInfo) as AppCompatSpinner
        val spVehicleInfo: AppCompatSpinner = dialog.findViewById<View>(R.id.spVehicleInfo) as AppCompatSpinner


        // The listeners below map a spinner position straight back into crewInfo or vehicleInfo,
        // so these name lists must line up with those lists index for index.
        val crewNames = CrewVehicleInfo.getNames(raceItem.crewInfo)
        val vehicleNames = CrewVehicleInfo.getNames(raceItem.vehicleInfo)

        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, crewNames)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spCrewInfo.adapter = adapter

        val vehicleAdapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, vehicleNames)
        vehicleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spVehicleInfo.adapter = vehicleAdapter

        spCrewInfo.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>, view: View,
                                        position: Int, id: Long) {
                selectedCrewItem = raceItem.crewInfo.get(position)
                Log.e("selectedCrewItem", selectedCrewItem.toString())
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }

        spVehicleInfo.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>, view: View,
                                        position: Int, id: Long) {
                selectedVehItem = raceItem.vehicleInfo.get(position)
                Log.e("selectedCrewItem", selectedVehItem.toString())
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }

        val btnNegative: Button? = dialog.findViewById<View>(R.id.negative_button) as Button?
        if (btnNegative != null) {
            btnNegative.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // This check ignores a click that arrives after the dialog has already closed.
                    if (!dialog.isShowing)
                        return
                    dialog.dismiss()
                }
            })
        }
        val btnPositive: Button? = dialog.findViewById<View>(R.id.positive_button) as Button?
        if (btnPositive != null) {
            btnPositive.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (!dialog.isShowing)
                        return
                    // For example, if a crew is chosen but no vehicle, the user sees the vehicle
                    // prompt. If neither is chosen, the crew prompt wins.
                    if (selectedCrewItem != null && selectedVehItem != null) {
                        dialog.dismiss()
                        hitParticipateApi(selectedCrewItem!!.id, selectedVehItem!!.id)
                    } else if (selectedCrewItem == null)
                        showToast(context, "Select Crew Type please.", false)
                    else
                        showToast(context, "Select Vehicle Type please.", false)
                }
            })
        }
        // Cancelling with back or an outside touch sends nothing, and the row's state is left
        // unchanged.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    /**
     * Each of the three helpers below sets all three fields, so exactly one of progress, button
     * and waiting message ends up visible.
     */
    private fun showProgress() {
        progressVis.set(View.VISIBLE)
        participateBtnVis.set(View.GONE)
        waitingApprovalVis.set(View.GONE)
    }

    private fun hideProgress() {
        progressVis.set(View.GONE)
        // The button is shown even when confirmId is 0. On success, setRaceItem runs right after
        // this and applies the confirmId rule.
        participateBtnVis.set(View.VISIBLE)
        waitingApprovalVis.set(View.GONE)
    }

    private fun showWaitingMsg() {
        progressVis.set(View.GONE)
        participateBtnVis.set(View.GONE)
        waitingApprovalVis.set(View.VISIBLE)
    }

    companion object {
        @JvmStatic
        @BindingAdapter("imageUrl")
        fun setImageUrl(imageView: ImageView, url: String) {
            Glide.with(imageView.context)
                    .load(url)
                    .into(imageView)
        }
    }

    init {
        this.raceItem = raceItem

        this.participateBtnVis = ObservableInt(participateBtnVisibility())
        this.progressVis = ObservableInt(View.GONE)
        this.waitingApprovalVis = ObservableInt(waitingApprovalVisibility())
    }
}
