/*
 * Loads the signed-in racer's results as soon as it is built, and passes a successful, non-empty
 * reply to its java.util.Observable observers; any other reply shows the server message as a
 * toast. The request runs on the application's subscribe scheduler and its reply is handled on the
 * main thread, where progress is set back to GONE on success or error. reset() drops any reply
 * still pending.
 */
package com.tp.trailingblaze.viewmodel

import android.content.Context
import android.databinding.ObservableInt
import android.util.Log
import android.view.View

import com.tp.trailingblaze.TBApplication
import com.tp.trailingblaze.constants.Constants
import com.tp.trailingblaze.model.results.ResultReq
import com.tp.trailingblaze.model.results.ResultsRes
import com.tp.trailingblaze.utils.getUserData
import com.tp.trailingblaze.utils.showToast
import com.tp.trailingblaze.view.BaseActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.Observable

class ResultsListViewModel(private val context: Context) : Observable() {
    var progress = ObservableInt(View.GONE)
    var mainLayout = ObservableInt(View.VISIBLE)
    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()

    init {
        getResultsList()
    }

    /**
     * The context given to the constructor must be a BaseActivity, or this cast throws.
     */
    fun onOkClick(view: View) {
        (context as BaseActivity).finish()
    }

    private fun getResultsList() {
        progress.set(View.VISIBLE)
        val req = ResultReq()
        req.racerId = getUserData(context).userId
        // Race id 0 is sent with every request built here.
        req.raceId = 0

        val app = TBApplication().create(context)
        val subscription = app.getTBApiService().getResults(req)
                .subscribeOn(app.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resultsRes ->
                    progress.set(View.GONE)
                    Log.d("Response", resultsRes.toString())
                    onResponse(resultsRes)
                }, { e ->
                    progress.set(View.GONE)
                    Log.e("Error", "" + e.message)
                    e.printStackTrace()
                })
        if (compositeDisposable != null) {
            compositeDisposable!!.add(subscription)
        }
    }

    private fun onResponse(resultsRes: ResultsRes) {
        if (resultsRes.statusCode == Constants.NETWORK_STATUS.SUCCESS && resultsRes.resultList != null && !resultsRes.resultList!!.isEmpty()) {
            // setChanged() must come first, because notifyObservers() does nothing unless the
            // changed flag is set; observers receive the whole ResultsRes.
            setChanged()
            notifyObservers(resultsRes)
        } else {
            showToast(context, resultsRes.message, true)
        }
    }

    private fun unSubscribeFromObservable() {
        if (compositeDisposable != null) {
            if (!compositeDisposable!!.isDisposed) {
                compositeDisposable!!.dispose()
            }
        }
    }

    /**
     * Disposing cancels a request still in flight, and nulling the field means no later
     * subscription is added to the disposed container.
     */
    fun reset() {
        unSubscribeFromObservable()
        compositeDisposable = null
    }
}
