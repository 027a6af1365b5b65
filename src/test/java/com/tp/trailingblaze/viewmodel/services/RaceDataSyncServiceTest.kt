package com.tp.trailingblaze.viewmodel.services

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import com.tp.trailingblaze.AppTest
import com.tp.trailingblaze.data.db.AppDB
import com.tp.trailingblaze.model.challenge.RaceData
import com.tp.trailingblaze.model.challenge.RaceFlagData
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.QueueDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class RaceDataSyncServiceTest : AppTest() {

    private val ok = """{"statusCode":"2000","message":"stored"}"""

    /**
     * The service's passes call each other for as long as uploads succeed, each reply handled
     * on the main looper: the service is started by hand (the controller's startCommand would run
     * the looper to its end) and its passes are run one task at a time, at most [tasks]; requests
     * beyond the queued replies get a 404 at once.
     */
    private fun startService(tasks: Int): RaceDataSyncService {
        (server.dispatcher as QueueDispatcher).setFailFast(true)
        val service = Robolectric.buildService(RaceDataSyncService::class.java).create().get()
        service.onStartCommand(null, 0, 1)
        runTasks(tasks)
        return service
    }

    private fun runTasks(tasks: Int) =
            repeat(tasks) { if (!shadowOf(Looper.getMainLooper()).isIdle) shadowOf(Looper.getMainLooper()).runOneTask() }

    /** Stores unsynced points (race and checkpoint ids) and the start and abort flags of race 1, as the race screen does offline. */
    private fun storeOffline(vararg points: Pair<Int, Int>) {
        val db = AppDB.getInstance(app)!!
        for ((race, point) in points) {
            val row = RaceData(race)
            row.latLongId = point
            row.racerId = 7
            row.timeStampLong = 1000L * point
            db.raceDataDao().insert(row)
        }
        for (status in 1..2) {
            val flag = RaceFlagData(1)
            flag.racerId = 7
            flag.statusId = status
            db.raceFlagDataDao().insert(flag)
        }
    }

    /** Unsynced points of races 1 and 2, and unsynced flags of race 1. */
    private fun unsynced(): List<Int> {
        val db = AppDB.getInstance(app)!!
        return listOf(db.raceDataDao().getRaceDataByRaceIdUnSynced(1).size,
                db.raceDataDao().getRaceDataByRaceIdUnSynced(2).size,
                db.raceFlagDataDao().getRaceDataByRaceIdUnSynced(1).size)
    }


    @Test
    fun storedPointsAndFlagsAreSentOnceRaceByRaceAndMarkedSynced() {
        storeOffline(1 to 102, 1 to 103, 2 to 202)
        repeat(4) { reply(ok) }
        val service = startService(0)
        // Another start, as on a second connectivity change, while the first pass waits for its reply.
        service.onStartCommand(null, 0, 2)
        runTasks(10)

        assertEquals(listOf(102, 103), uploaded().map { it.asJsonObject["latLongId"].asInt })
        assertEquals(listOf(202), uploaded().map { it.asJsonObject["latLongId"].asInt })
        val flags = List(2) { request("racerRace/updateStatus") }
        assertEquals(listOf(1, 2), flags.map { it["statusId"].asInt }.sorted())
        assertEquals(listOf(7, 7), flags.map { it["racerId"].asInt })
        assertEquals(listOf(0, 0, 0), unsynced())
        assertEquals(4, server.requestCount)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun aFailedUploadStopsTheServiceAndTheNextStartSendsItAgain() {
        storeOffline(1 to 102)
        reply("""{"statusCode":"5000","message":"try later"}""")
        val service = startService(10)
        assertEquals(listOf(1, 0, 2), unsynced())
        assertEquals(1, server.requestCount)
        assertTrue(shadowOf(service).isStoppedBySelf)

        server.enqueue(MockResponse().setResponseCode(500))
        service.onStartCommand(null, 0, 2)
        runTasks(10)
        assertEquals(listOf(1, 0, 2), unsynced())
        assertEquals(2, server.requestCount)

        // The points are stored, one of the two flags is not: the pass ends when both have replied.
        reply(ok)
        reply(ok)
        server.enqueue(MockResponse().setResponseCode(500))
        service.onStartCommand(null, 0, 3)
        runTasks(10)
        assertEquals(listOf(0, 0, 1), unsynced())
        assertEquals(5, server.requestCount)

        reply(ok)
        service.onStartCommand(null, 0, 4)
        runTasks(10)
        assertEquals(listOf(0, 0, 0), unsynced())
        assertEquals(6, server.requestCount)
    }

    @Test
    fun connectivityBroadcastStartsTheServiceOnlyWhenOnline() {
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
        assertEquals(RaceDataSyncService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
        assertNull(shadowOf(app).nextStartedService)
    }
}
