package com.tp.trailingblaze.viewmodel.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.Log

import com.tp.trailingblaze.TBApplication
import com.tp.trailingblaze.data.db.AppDB
import com.tp.trailingblaze.data.db.dao.RaceDataDAO
import com.tp.trailingblaze.data.db.dao.RaceFlagDataDAO

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Uploads unsynced race points first, then challenge flags, one race id per pass. It stops itself
 * once nothing unsynced remains.
 */
class RaceDataSyncService : Service() {
    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        sendRaceDataToServer(this)
        // START_STICKY lets the system recreate the service after it is killed, and each start
        // begins a new pass.
        return Service.START_STICKY
    }

    private fun sendRaceDataToServer(context: Context) {
        var raceDataDao: RaceDataDAO = AppDB.getInstance(context)!!.raceDataDao()
        val raceId = raceDataDao.getDistRaceIds()
        var raceFlagsDao: RaceFlagDataDAO = AppDB.getInstance(context)!!.raceFlagDataDao()
        val challengeRaceId = raceFlagsDao.getDistRaceIds()
        if (!raceId.isEmpty()) {
            // Only the first race id is sent per request. The response handler calls this method
            // again to pick up the next batch.
            val postData = raceDataDao.getRaceDataByRaceIdUnSynced(raceId[0])
            if (!postData.isEmpty()) {
                val app = TBApplication().create(context)
                val subscription = app.getTBApiService().sendRceData(postData)
                        .subscribeOn(app.subscribeScheduler())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ registerRes ->
                            Log.d("Response", registerRes.toString())
                            // Rows are marked synced only on status "2000". Any other reply leaves
                            // them unsynced, so the next pass sends them again.
                            if (registerRes.statusCode == "2000") {
                                raceDataDao = AppDB.getInstance(context)!!.raceDataDao()
                                val latLongIds = IntArray(postData.size)
                                for (i in postData.indices) {
                                    // Every posted row must carry a latLongId, or !! throws inside
                                    // the success callback.
                                    latLongIds[i] = postData[i].latLongId!!
                                }
                                raceDataDao.updateSyncStatus(latLongIds)
                            }
                            // Runs the next pass after both success and error.
                            sendRaceDataToServer(context)
                        }, { e ->
                            Log.e("Error", e.message)
                            e.printStackTrace()
                            sendRaceDataToServer(context)
                        })
                if (compositeDisposable != null) {
                    compositeDisposable!!.add(subscription)
                }
            } else {
                stopSelf()
            }
        } else if (!challengeRaceId.isEmpty()) {
            val raceFlagDataList = raceFlagsDao.getRaceDataByRaceIdUnSynced(challengeRaceId[0])
            if (!raceFlagDataList.isEmpty()) {
                val app = TBApplication().create(context)
                // One request per flag row, and each completion starts another pass.
                for (i in raceFlagDataList.indices) {
                    val subscription = app.getTBApiService().updateChallengeFlags(raceFlagDataList[i])
                            .subscribeOn(app.subscribeScheduler())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ registerRes ->
                                Log.d("Response", registerRes.toString())
                                if (registerRes.statusCode == "2000") {
                                    raceFlagsDao = AppDB.getInstance(context)!!.raceFlagDataDao()
                                    // Setting syncedStatus to 1 and saving the row records that
                                    // this flag was uploaded.
                                    raceFlagDataList[i].syncedStatus = 1
                                    raceFlagsDao.update(raceFlagDataList[i])
                                }
                                sendRaceDataToServer(context)
                            }, { e ->
                                Log.e("Error", e.message)
                                e.printStackTrace()
                                sendRaceDataToServer(context)
                            })
                    if (compositeDisposable != null) {
                        compositeDisposable!!.add(subscription)
                    }
                }
            } else {
                stopSelf()
            }
        } else {
            // Nothing left to send in either table.
            stopSelf()
        }
    }


}
