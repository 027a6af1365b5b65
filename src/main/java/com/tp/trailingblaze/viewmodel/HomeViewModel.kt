/*
 * Loads the races near the user's stored location and exposes them to observers. Exactly one of
 * progress, the no-data label or the list is visible at a time, switched by the three show
 * methods. Observers are notified after both success and failure, and read the result through
 * getRacesList.
 */
package com.tp.trailingblaze.viewmodel

import android.content.Context
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.util.Log
import android.view.View

import com.tp.trailingblaze.R
import com.tp.trailingblaze.TBApplication
import com.tp.trailingblaze.constants.Constants
import com.tp.trailingblaze.model.common.UserData
import com.tp.trailingblaze.model.home.RaceItem
import com.tp.trailingblaze.model.home.RaceListReq
import com.tp.trailingblaze.model.home.RaceListRes
import com.tp.trailingblaze.utils.getUserData
import com.tp.trailingblaze.utils.showToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import java.util.ArrayList
import java.util.Observable

class HomeViewModel(private val context: Context) : Observable() {

    /**
     * Read from the stored user at each use, so a newly picked location is seen.
     */
    private val userData: UserData
        get() = getUserData(context)

    var progress = ObservableInt(View.VISIBLE)
    var labelStatus = ObservableInt(View.VISIBLE)
    var raceListRecycler = ObservableInt(View.VISIBLE)
    /**
     * The label text is fixed at construction; it is not changed when the server sends an error
     * message.
     */
    var messageLabel = ObservableField(context.resources.getString(R.string.no_data_found))
    private var raceList: List<RaceItem> = ArrayList()

    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()

    /**
     * Always asks for page 1 with requestType 1, using the coordinates of the stored user.
     */
    fun fetchRacesList() {
        showProgress()

        //called to refresh the list
        val raceListReq = RaceListReq(userData.userId)
        raceListReq.latitude = userData.lat.toString()
        raceListReq.longitude = userData.lng.toString()
        raceListReq.pageNo = 1
        raceListReq.requestType = 1

        val tbApplication = TBApplication().create(context)
        val disposable = tbApplication.getTBApiService().getRacesList(raceListReq).subscribeOn(tbApplication.subscribeScheduler()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { response ->
                    Log.d("Response", response.toString())
                    onResponseRaceList(response)
                }, Consumer { error ->
                    showNoDataMsg()
                    // Observers are notified on failure too, so the screen can leave its loading
                    // state.
                    setChanged()
                    notifyObservers()
                    Log.e("Error", "" + error.message)
                    error.printStackTrace()
                })
        compositeDisposable?.add(disposable)
    }

    private fun onResponseRaceList(raceListRes: RaceListRes) {
        if (raceListRes.statusCode.equals(Constants.NETWORK_STATUS.SUCCESS)) {
            showList()
            // Replaces the list wholesale; earlier results are not merged.
            raceList = raceListRes.raceList
            setChanged()
            notifyObservers()

        } else {
            // As on an error, the no-data label replaces the progress.
            showNoDataMsg()
            setChanged()
            notifyObservers()
            showToast(context, raceListRes.message!!, true)
        }
    }

    /**
     * Returns an empty list until a successful response arrives.
     */
    fun getRacesList(): List<RaceItem> {
        return raceList
    }

    private fun showProgress() {
        progress.set(View.VISIBLE)
        labelStatus.set(View.GONE)
        raceListRecycler.set(View.GONE)
    }

    private fun showNoDataMsg() {
        progress.set(View.GONE)
        labelStatus.set(View.VISIBLE)
        raceListRecycler.set(View.GONE)
    }

    private fun showList() {
        progress.set(View.GONE)
        labelStatus.set(View.GONE)
        raceListRecycler.set(View.VISIBLE)
    }

    private fun unSubscribeFromObservable() {
        if (compositeDisposable != null && !compositeDisposable!!.isDisposed)
            compositeDisposable!!.dispose()
    }

    /**
     * Disposes pending requests; a later fetch adds to a null disposable and is not tracked.
     */
    fun reset() {
        unSubscribeFromObservable()
        compositeDisposable = null
    }

}
