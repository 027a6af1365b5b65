package com.tp.trailingblaze.viewmodel.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.Log

import com.tp.trailingblaze.TBApplication
import com.tp.trailingblaze.constants.Constants
import com.tp.trailingblaze.data.db.AppDB
import com.tp.trailingblaze.data.db.dao.RaceDataDAO
import com.tp.trailingblaze.data.db.dao.RaceFlagDataDAO

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Uploads unsynced race points first, then challenge flags, one race id per pass. It stops itself
 * once nothing unsynced remains, or after a failed upload, whose rows wait for the next start.
 */
class RaceDataSyncService : Service() {
    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()
    // True while a pass waits for its replies.
    private var syncing = false

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A start while a pass waits for its replies is left to that pass, which reads the tables
        // again when they come, so no row is sent twice.
        if (!syncing) {
            sendRaceDataToServer(this)
        }
        // START_STICKY lets the system recreate the service after it is killed, and each start
        // with no pass waiting begins a new one.
        return Service.START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // Replies still pending are dropped; their rows stay unsynced for the next start.
        compositeDisposable?.dispose()
    }

    private fun sendRaceDataToServer(context: Context) {
        var raceDataDao: RaceDataDAO = AppDB.getInstance(context)!!.raceDataDao()
        val raceIds = raceDataDao.getDistRaceIds()
        var raceFlagsDao: RaceFlagDataDAO = AppDB.getInstance(context)!!.raceFlagDataDao()
        val challengeRaceIds = raceFlagsDao.getDistRaceIds()
        if (!raceIds.isEmpty()) {
            // Only the first race id is sent per request. After a success the response handler
            // calls this method again to pick up the next batch.
            val postData = raceDataDao.getRaceDataByRaceIdUnSynced(raceIds[0])
            if (!postData.isEmpty()) {
                val app = TBApplication().create(context)
                syncing = true
                val subscription = app.getTBApiService().sendRaceData(postData)
                        .subscribeOn(app.subscribeScheduler())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ registerRes ->
                            Log.d("Response", registerRes.toString())
                            syncing = false
                            // Rows are marked synced only on status "2000". Any other reply leaves
                            // them unsynced and stops the service; the next start sends them again.
                            if (registerRes.statusCode == Constants.NETWORK_STATUS.SUCCESS) {
                                raceDataDao = AppDB.getInstance(context)!!.raceDataDao()
                                val latLongIds = IntArray(postData.size)
                                for (i in postData.indices) {
                                    // Every posted row must carry a latLongId, or !! throws inside
                                    // the success callback.
                                    latLongIds[i] = postData[i].latLongId!!
                                }
                                raceDataDao.updateSyncStatus(latLongIds)
                                // Runs the next pass only after a success.
                                sendRaceDataToServer(context)
                            } else {
                                stopSelf()
                            }
                        }, { e ->
                            Log.e("Error", "" + e.message)
                            e.printStackTrace()
                            syncing = false
                            stopSelf()
                        })
                if (compositeDisposable != null) {
                    compositeDisposable!!.add(subscription)
                }
            } else {
                stopSelf()
            }
        } else if (!challengeRaceIds.isEmpty()) {
            val raceFlagDataList = raceFlagsDao.getRaceDataByRaceIdUnSynced(challengeRaceIds[0])
            if (!raceFlagDataList.isEmpty()) {
                val app = TBApplication().create(context)
                // One request per flag row. The last of them to end starts another pass, or stops
                // the service when any flag was not stored.
                var pending = raceFlagDataList.size
                var failed = false
                syncing = true
                for (i in raceFlagDataList.indices) {
                    val subscription = app.getTBApiService().updateChallengeFlags(raceFlagDataList[i])
                            .subscribeOn(app.subscribeScheduler())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doAfterTerminate {
                                if (--pending == 0) {
                                    syncing = false
                                    if (failed) stopSelf() else sendRaceDataToServer(context)
                                }
                            }
                            .subscribe({ registerRes ->
                                Log.d("Response", registerRes.toString())
                                if (registerRes.statusCode == Constants.NETWORK_STATUS.SUCCESS) {
                                    raceFlagsDao = AppDB.getInstance(context)!!.raceFlagDataDao()
                                    // Setting syncedStatus to 1 and saving the row records that
                                    // this flag was uploaded.
                                    raceFlagDataList[i].syncedStatus = 1
                                    raceFlagsDao.update(raceFlagDataList[i])
                                } else {
                                    failed = true
                                }
                            }, { e ->
                                Log.e("Error", "" + e.message)
                                e.printStackTrace()
                                failed = true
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
