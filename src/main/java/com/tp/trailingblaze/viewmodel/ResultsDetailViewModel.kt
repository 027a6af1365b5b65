/*
 * Fills a race-result screen through data binding, either from a Result passed in or by fetching
 * one from the server. A non-zero raceId sends a request with the stored user's id and handles the
 * reply on the main thread. The first entry of a successful, non-empty reply is copied into the
 * string fields, and observers are notified. A failure, an empty list or a non-success status
 * finishes the hosting activity, so context must be a BaseActivity.
 */
package com.tp.trailingblaze.viewmodel

import android.content.Context
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.util.Log
import android.view.View
import com.tp.trailingblaze.TBApplication
import com.tp.trailingblaze.constants.Constants
import com.tp.trailingblaze.model.results.Result
import com.tp.trailingblaze.model.results.ResultReq
import com.tp.trailingblaze.model.results.ResultsRes
import com.tp.trailingblaze.utils.getUserData
import com.tp.trailingblaze.utils.showToast
import com.tp.trailingblaze.view.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Observable

class ResultsDetailViewModel(
    private val context: Context,
    val raceId: Int,
    item: Result
) : Observable() {

    var progress = ObservableInt(View.GONE)
    var mainLayout: ObservableInt = ObservableInt(View.VISIBLE)
    val raceName = ObservableField<String>("")
    val startTime = ObservableField<String>("")
    val endTime = ObservableField<String>("")
    val cluesCount = ObservableField<String>("")
    val earnedPoints = ObservableField<String>("")
    val timeTaken = ObservableField<String>("")
    val speedPenalty = ObservableField<String>("")
    val balance = ObservableField<String>("")
    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()

    init {
        // item is used only when raceId is 0; with any other raceId it is ignored and the fields
        // stay empty until the reply arrives.
        if (raceId != 0) {
            getResults()
        } else {
            setData(item)
        }
    }

    fun onOkClick(view: View) {
        (context as BaseActivity).finish()
    }

    private fun getResults() {

        // Progress is shown before the request and hidden in both callbacks.
        progress.set(View.VISIBLE)
        val req = ResultReq()
        req.racerId = getUserData(context).userId
        req.raceId = raceId

        val application = TBApplication().create(context)
        val apiCall = application.getTBApiService().getResults(req)
        val disposable = apiCall.subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                progress.set(View.GONE)
                Log.d("Response", response.toString())
                onResponse(response)
            }, { error ->
                progress.set(View.GONE)
                // A network error closes the screen after logging, with no toast.
                Log.e("Error", "" + error.message)
                error.printStackTrace()
                (context as BaseActivity).finish()
            })
        compositeDisposable?.add(disposable)
    }

    private fun onResponse(resultsRes: ResultsRes) {
        if (resultsRes.statusCode == Constants.NETWORK_STATUS.SUCCESS) {
            // A success status with a null or empty list is treated like a failure and falls
            // through to finish.
            if (resultsRes.resultList != null && !resultsRes.resultList!!.isEmpty()) {
                setData(resultsRes.resultList!!.get(0))
                setChanged()
                notifyObservers()
                return
            }
        }
        (context as BaseActivity).finish()
        // The server message is toasted for every non-success or empty reply, after the activity
        // has been asked to finish.
        showToast(context, resultsRes.message, true)
    }

    private fun setData(result: Result) {
        raceName.set(result.name)
        startTime.set(result.startTime)
        endTime.set(result.endTime)
        // Numeric values are turned into text with toString, so every bound field holds a String.
        cluesCount.set(result.checkPointsCount.toString())
        earnedPoints.set(result.pointsEarned.toString())
        timeTaken.set(result.timePenality)
        speedPenalty.set(result.speedPenality.toString())
        balance.set(result.balancePoints)
    }

    private fun unSubscribeFromObservable() {
        compositeDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    /**
     * Disposes a pending results request so its callbacks no longer set fields or finish the
     * activity; afterwards compositeDisposable is null.
     */
    fun reset() {
        unSubscribeFromObservable()
        compositeDisposable = null
    }
}
