/*
 * Runs ChallengeActivity as a racer would. build and open create the screen from a race JSON, and
 * at feeds GPS fixes through the shadow LocationManager. reply, request and uploaded pair queued
 * server answers with the requests that use them, in order. Every test races as racer 7 on race 1,
 * which by default started five minutes ago. The checkpoint list puts a start gate, two
 * checkpoints and a finish on the corners of a square with sides of roughly 490 to 500 m, so a fix
 * near one corner lies in that corner's circle only. Results are read through the binding's view
 * model, the local database and stored preferences.
 */
package com.tp.trailingblaze.view.challenge

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.support.v7.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tp.trailingblaze.AppTest
import com.tp.trailingblaze.R
import com.tp.trailingblaze.constants.PrefKeys
import com.tp.trailingblaze.data.db.AppDB
import com.tp.trailingblaze.databinding.ActivityChallengeBinding
import com.tp.trailingblaze.model.challenge.ChallengeRes
import com.tp.trailingblaze.model.challenge.CheckPoint
import com.tp.trailingblaze.model.challenge.RaceData
import com.tp.trailingblaze.model.home.RaceItem
import com.tp.trailingblaze.utils.PrefUtil
import com.tp.trailingblaze.utils.getDistance
import com.tp.trailingblaze.utils.getSpeed
import com.tp.trailingblaze.view.home.HomeActivity
import com.tp.trailingblaze.view.permission.PermissionsActivity
import com.tp.trailingblaze.view.results.ResultDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPowerManager
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/**
 * The race screen as a racer runs it: locations are fed to the platform's GPS provider, which the
 * Play services stand-in hands on to the screen; the local server answers as the server stand-in.
 */
class ChallengeActivityTest : AppTest() {
    private lateinit var activity: ChallengeActivity
    private lateinit var binding: ActivityChallengeBinding
    private lateinit var controller: ActivityController<ChallengeActivity>
    private val model get() = binding.mainViewModel!!
    /**
     * Fake elapsed-realtime clock for fixes. It starts at 0 for each test instance and rises 2 s
     * per fix in at, so the screen sees consecutive fixes two seconds apart.
     */
    private var fixNanos = 0L
    /**
     * Collects every MediaPlayer the screen creates, through the create listener set in build, so
     * a test can check that a sound played.
     */
    private val played = ArrayList<MediaPlayer>()

    /** Race 1 of the server stand-in, its start [startMinutes] from now. */
    private fun race(startMinutes: Long = -5, raceType: Int = 0) = """{"raceId":1,"name":"Sector Loop",
        "latitude":"28.535517","longitude":"77.391029","geoCircle":100,"startPeriod":"12:00","raceType":$raceType,
        "raceStartTime":"${SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(System.currentTimeMillis() + startMinutes * 60000))}",
        "raceTotalTime":"1:00","confirmId":1}"""

    /**
     * orderId is the id less 101, so ids 101 to 104 give orders 0 to 3. checkPointTargetPoint is 0
     * for the start gate, 2 for the two middle checkpoints and 1 for the finish, which the tests
     * see titled with "(Finish Point)".
     */
    private fun cp(id: Int, target: Int, name: String, lat: String, lng: String, circle: Int) =
        """{"raceId":1,"latLongId":$id,"orderId":${id - 101},"checkPointTargetPoint":$target,"locationName":"$name",
        "latitude":"$lat","longitude":"$lng","geoCircle":$circle,"speedlimit":60,"locationVisible":1,"helpWords":"$name"}"""

    /** The server stand-in's reply to checkPoints/list for race 1: start, two checkpoints, finish. */
    private val checkPoints = """{"statusCode":"2000","message":"4 checkpoints","checkPoints":[
        ${cp(101, 0, "Start Gate", "28.535517", "77.391029", 100)},${cp(102, 2, "Park Gate", "28.540017", "77.391029", 50)},
        ${cp(103, 2, "Market Corner", "28.540017", "77.396029", 50)},${cp(104, 1, "Finish Square", "28.535517", "77.396029", 50)}]}"""

    /** Builds the race screen as a Home row opens it. */
    private fun build(raceJson: String) {
        storeUser(4)
        // Every sound the screen loads reports a 500 ms duration and a preparation delay of 0.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> played.add(player) }
        // Only create runs here, so permissions and provider state can be set before open, or the
        // GPS-off test, drives the rest of the lifecycle.
        controller = Robolectric.buildActivity(ChallengeActivity::class.java,
                Intent(app, ChallengeActivity::class.java).putExtra("intent_data", raceJson)).create()
        activity = controller.get()
        binding = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).tag as ActivityChallengeBinding
    }

    /** Opens the race screen with the permissions granted and waits for the map. */
    private fun open(raceJson: String = race()) {
        build(raceJson)
        // Granted before start, so the screen does not send the racer to PermissionsActivity; the
        // last test shows that it does otherwise.
        shadowOf(app).grantPermissions(*ChallengeActivity.PERMISSIONS)
        controller.start().postCreate(null).resume().visible()
        pass(1)
    }

    /** The racer's phone reports a fix at lat, lng with speed in m/s. */
    private fun at(lat: Double, lng: Double, speed: Float = 0f) {
        val location = Location(LocationManager.GPS_PROVIDER)
        location.latitude = lat
        location.longitude = lng
        location.speed = speed
        location.time = System.currentTimeMillis()
        fixNanos += 2_000_000_000L
        location.elapsedRealtimeNanos = fixNanos
        shadowOf(activity.getSystemService(LocationManager::class.java)).simulateLocation(location)
        // Runs the location callback and whatever it posts before the test checks the outcome.
        idle()
    }

    /** The screen's controls: 0 start, 1 End race, 2 checkpoint info, 3 counter, 4 speed, 5 crow flies, 6 map type, 7 GPS off. */
    private fun view(index: Int): View = binding.topLayerLayout.getChildAt(index)

    private val ok = """{"statusCode":"2000","message":"stored"}"""

    /** Opens the screen, stands at the start and starts the race online; the checkpoints request. */
    private fun started(raceJson: String = race()): JsonObject {
        open(raceJson)
        // About 12 m from the start gate at 28.535517, 77.391029, well inside its 100 m circle.
        at(28.5356, 77.3911)
        // The reply order matters: the start click first asks for checkPoints/list and then
        // uploads the start row, and the server answers in queue order.
        reply(checkPoints)
        reply(ok)
        view(0).performClick()
        idle()
        // request and uploaded each take the next recorded request, so they must be read in the
        // order the requests were sent.
        val ask = request("checkPoints/list")
        assertEquals(101, uploaded()[0].asJsonObject["latLongId"].asInt)
        return ask
    }

    /**
     * Moves the main looper's clock forward, running every task that falls due on the way.
     */
    private fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun text(view: View) = (view as TextView).text.toString()

    private fun dialog(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    private fun startedRace() = PrefUtil.getInstance(app).getStringValue(PrefKeys.STARTED_RACE_DATA, "")


    private fun rows() = AppDB.getInstance(app)!!.raceDataDao().getRaceDataByRaceId(1)

    /**
     * Stores the same four checkpoints in the local database, where the screen can find them
     * without a network.
     */
    private fun cacheCheckPoints() =
            AppDB.getInstance(app)!!.challengeDao().insert(1, Gson().fromJson(checkPoints, ChallengeRes::class.java).checkPoints)

    private fun markers() = model.checkPointMarkersList.map { it.title }

    private fun crossed() = text((view(3) as ViewGroup).getChildAt(0))

    @Test
    fun raceFromStartThroughACheckpointToTheFinish() {
        val ask = started()
        // The wake lock is held while racing and is checked again at the end, after the screen is
        // destroyed.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld)
        assertEquals(R.drawable.ic_btn_start, shadowOf(view(0).background).createdFromResId)
        assertEquals(listOf(7, 1), listOf(ask["racerId"].asInt, ask["raceId"].asInt))
        // The start gate gets no marker, and the finish's title carries the "(Finish Point)"
        // suffix.
        assertEquals(listOf("Park Gate", "Market Corner", "Finish Square (Finish Point)"), markers())
        assertEquals(View.VISIBLE, view(1).visibility)
        // The running race is kept in preferences, which lets Home reopen it, as a test below
        // shows.
        assertEquals(1, Gson().fromJson(startedRace(), RaceItem::class.java).raceId)

        reply(ok)
        // About 21 m from Park Gate, inside its 50 m circle.
        at(28.5402, 77.3911)
        val row = uploaded()[0].asJsonObject
        assertEquals(listOf(102, 7, 0), listOf(row["latLongId"].asInt, row["racerId"].asInt, row["speedLimitBreakCount"].asInt))
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Park Gate covered at "))
        // Taking a checkpoint creates exactly one MediaPlayer and plays it.
        assertTrue(played.single().isPlaying)
        assertEquals(2, markers().size)
        pass(1)
        assertEquals("1", crossed())

        reply(ok)
        // Within a few metres of the finish. Market Corner was never visited, yet in race type 0
        // reaching the finish uploads row 104 and ends the race.
        at(28.5355, 77.3960)
        assertEquals(104, uploaded()[0].asJsonObject["latLongId"].asInt)
        // Every stored row, the start row included, is marked synced once the server has accepted
        // the uploads.
        assertTrue(rows().all { it.syncedStatus == 1 })
        assertEquals(activity.getString(R.string.confirm_msg_detect), text(dialog(R.id.tvMessage)))
        dialog(R.id.dialog_helper_positive_button).performClick()
        val results = shadowOf(activity).nextStartedActivity
        assertEquals(ResultDetailActivity::class.java.name, results.component!!.className)
        assertEquals(1, results.getIntExtra("raceId", 0))
        assertTrue(activity.isFinishing)
        // The stored race is cleared, so Home has no race left to reopen.
        assertEquals("", startedRace())
        controller.pause().stop().destroy()
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld)
    }

    @Test
    fun raceType1DrawsAndTakesOnlyTheNextCheckpoint() {
        started(race(raceType = 1))
        assertEquals(listOf("Park Gate", "Finish Square (Finish Point)"), markers())
        // A few metres from Market Corner, but in race type 1 only the next checkpoint, Park Gate,
        // counts. Nothing is uploaded, and the count stays at the two requests of the start.
        at(28.5400, 77.3960)
        assertEquals(2, server.requestCount)
        reply(ok)
        at(28.5400, 77.3910)
        assertEquals(102, uploaded()[0].asJsonObject["latLongId"].asInt)
        // Once Park Gate is taken, the next checkpoint, Market Corner, gets its marker, listed
        // after the finish's.
        assertEquals(listOf("Finish Square (Finish Point)", "Market Corner"), markers())
    }

    @Test
    fun startNeedsTheStartCircleAndTheStartWindow() {
        open(race(startMinutes = 30))
        // About 1.6 km north of the start gate and outside its 100 m circle, so the start button
        // shows its disabled image and refuses with reach_to_start.
        at(28.5500, 77.3911)
        assertEquals(R.drawable.ic_btn_start_dis, shadowOf(view(0).background).createdFromResId)
        view(0).performClick()
        assertEquals(activity.getString(R.string.reach_to_start), ShadowToast.getTextOfLatestToast())
        at(28.5356, 77.3911)
        view(0).performClick()
        // Inside the circle now, but the race only starts 30 minutes from now.
        assertEquals(activity.getString(R.string.race_not_started), ShadowToast.getTextOfLatestToast())

        // A second open builds a new screen and replaces activity; a race that began 13 hours ago
        // is refused as well, and none of the refused starts sent a request.
        open(race(startMinutes = -13 * 60))
        at(28.5356, 77.3911)
        view(0).performClick()
        assertEquals(activity.getString(R.string.race_not_started), ShadowToast.getTextOfLatestToast())
        assertEquals(0, server.requestCount)
    }

    @Test
    fun offlineStartUsesTheCachedCheckpoints() {
        open()
        at(28.5356, 77.3911)
        // There is no active network, and no checkpoints are cached yet, so the start fails with a
        // toast.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        view(0).performClick()
        assertEquals(activity.getString(R.string.internet_error_try_later), ShadowToast.getTextOfLatestToast())
        assertFalse(model.isRaceStarted)

        cacheCheckPoints()
        view(0).performClick()
        assertTrue(model.isRaceStarted)
        assertEquals(3, markers().size)
        // Offline, the start row is stored with syncedStatus 0, and nothing reached the server.
        assertEquals(listOf(101 to 0), rows().map { it.latLongId to it.syncedStatus })
        assertEquals(0, server.requestCount)
    }

    @Test
    fun speedAboveTheLimitTurnsRedAndCountsABreakAfterTenSeconds() {
        started()
        val speed = (view(4) as ViewGroup).getChildAt(0) as TextView
        // For this fix the screen shows 75, which is above the checkpoints' speedlimit of 60, so
        // the value turns to the alert colour.
        at(28.5370, 77.3911, 25f)
        assertEquals("75", speed.text.toString())
        assertEquals(app.getColor(R.color.speed_alert), speed.currentTextColor)
        pass(5)
        at(28.5375, 77.3911, 25f)
        // Two 5 s passes keep the speed above the limit for ten seconds, which counts as one
        // break.
        pass(5)
        at(28.5380, 77.3911, 10f)
        assertEquals(app.getColor(R.color.speed_normal), speed.currentTextColor)
        at(28.5385, 77.3911, 25f)
        // This stretch lasts only 3 s before the speed drops, so it adds no break; the upload at
        // Park Gate carries just the one.
        pass(3)
        at(28.5390, 77.3911, 10f)
        pass(10)
        reply(ok)
        at(28.5400, 77.3911)
        assertEquals(1, uploaded()[0].asJsonObject["speedLimitBreakCount"].asInt)
    }

    @Test
    fun distanceAndSpeedBetweenTwoFixesGivenInDegrees() {
        // The start gate to Park Gate, 0.0045 degrees of latitude: about 500 m, covered in one minute.
        assertEquals(500.4, getDistance(28.535517, 77.391029, 28.540017, 77.391029), 0.5)
        // getSpeed gives km/h: 500.4 m over 60000 ms is 8.34 m/s, and times 3.6 that is 30.02,
        // shown as "30.0".
        assertEquals("30.0", getSpeed(28.535517, 77.391029, 28.540017, 77.391029, 0L, 60000L))
    }

    @Test
    fun backIsBlockedAndEndRaceAbortsAfterAsking() {
        started()
        activity.onBackPressed()
        assertEquals(activity.getString(R.string.back_press_msg), ShadowToast.getTextOfLatestToast())
        view(1).performClick()
        assertEquals(activity.getString(R.string.confirm_msg_force), text(dialog(R.id.tvMessage)))
        // The positive button is the No answer, so the race goes on.
        dialog(R.id.dialog_helper_positive_button).performClick()
        idle()
        assertFalse(activity.isFinishing)
        assertTrue(model.isRaceStarted)

        view(1).performClick()
        reply("""{"statusCode":"2000","message":"Sector Loop aborted"}""")
        // The negative button ends the race: statusId 2 is sent with the race and racer ids, and
        // then the result detail opens.
        dialog(R.id.dialog_helper_negative_button).performClick()
        idle()
        val flag = request("racerRace/updateStatus")
        assertEquals(listOf(1, 7, 2), listOf(flag["raceId"].asInt, flag["racerId"].asInt, flag["statusId"].asInt))
        assertEquals(1, shadowOf(activity).nextStartedActivity.getIntExtra("raceId", 0))
        assertTrue(activity.isFinishing)
        assertEquals("", startedRace())
    }

    @Test
    fun pastTheTotalTimeTheLimitFlagIsSentAndTrackingStops() {
        started()
        val dao = AppDB.getInstance(app)!!.raceDataDao()
        // Moves every stored row's time 61 minutes back, just past the one hour given as
        // raceTotalTime 1:00.
        dao.update(rows().onEach { it.timeStampLong = System.currentTimeMillis() - 61 * 60000 })
        reply("""{"statusCode":"2000","message":"Sector Loop ended: time limit reached"}""")
        at(28.5370, 77.3911)
        // The next fix finds the time used up: statusId 3 is sent, location updates stop and the
        // stored race is cleared.
        assertEquals(3, request("racerRace/updateStatus")["statusId"].asInt)
        assertTrue(shadowOf(activity.getSystemService(LocationManager::class.java)).getLocationUpdateListeners().isEmpty())
        assertEquals("", startedRace())
    }

    @Test
    fun homeReopensAStartedRaceWhichResumesFromTheStoredRows() {
        storeUser(4)
        PrefUtil.getInstance(app).setStringValue(PrefKeys.STARTED_RACE_DATA, race())
        reply("""{"statusCode":"2000","message":"","raceList":[]}""")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // Home opens the race screen again on its own, passing the stored race as intent_data.
        val reopen = shadowOf(home).nextStartedActivity
        assertEquals(ChallengeActivity::class.java.name, reopen.component!!.className)

        cacheCheckPoints()
        val dao = AppDB.getInstance(app)!!.raceDataDao()
        // The start gate and Park Gate were already taken before the screen reopened, stored as
        // rows the server has not received.
        listOf(101 to 0, 102 to 2).forEach { (id, target) ->
            dao.insert(RaceData(1).apply { latLongId = id; checkPointTargetPoint = target; racerId = 7; timeStampLong = System.currentTimeMillis() })
        }
        // Consumes Home's race list request, so that uploaded below reads the upload instead.
        server.takeRequest()
        reply(ok)
        open(reopen.getStringExtra("intent_data")!!)
        // About 165 m north of the start gate and outside every circle. This fix still resumes the
        // race and uploads both stored rows.
        at(28.5370, 77.3911)
        assertTrue(model.isRaceStarted)
        assertEquals(listOf(101, 102), uploaded().map { it.asJsonObject["latLongId"].asInt })
        // Park Gate has no marker, so the stored rows also decide which checkpoints remain.
        assertEquals(listOf("Market Corner", "Finish Square (Finish Point)"), markers())
        pass(1)
        assertEquals("1", crossed())
    }

    @Test
    fun crowFliesMapTypeAndCheckpointInfo() {
        started()
        var map: GoogleMap? = null
        (activity.supportFragmentManager.findFragmentById(R.id.challengeMap) as SupportMapFragment).getMapAsync { map = it }
        idle()
        // Turns on crow-flies mode, whose text follows the camera position.
        view(5).performClick()
        idle()
        map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(28.540017, 77.391029), 15f))
        idle()
        assertEquals(View.VISIBLE, binding.tvCrowFliesData.visibility)
        // The camera is on Park Gate, 0.0044 degrees of latitude north of the last fix at 28.5356,
        // 77.3911. That puts it about 490 m away, at a bearing of 0°.
        assertEquals(" 489.58m 0° N", binding.tvCrowFliesData.text.toString())

        view(6).performClick()
        val types = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        types.performItemClick(types.adapter.getView(1, null, types), 1, 1)
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map!!.mapType)

        assertEquals(View.VISIBLE, view(2).visibility)
        view(2).performClick()
        val list = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.lvCpInfo)
        // The info list holds only the checkpoints between start and finish.
        assertEquals(listOf("Park Gate", "Market Corner"), (0 until list.adapter.count).map { (list.adapter.getItem(it) as CheckPoint).locationName })
    }

    @Test
    fun permissionAskedAndGpsOffShowsTheDialogAndTheButtonUntilTurnedOn() {
        build(race())
        val locations = shadowOf(activity.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        controller.start().postCreate(null).resume().visible()
        // With GPS off, the turn-on dialog appears as soon as the screen is shown.
        assertEquals(activity.getString(R.string.turn_on_gps_msg), text(dialog(R.id.tvMessage)))
        pass(1)
        val ask = shadowOf(activity).nextStartedActivityForResult
        // Permissions were not granted this time, so a second later the screen asks for them
        // through PermissionsActivity.
        assertEquals(PermissionsActivity::class.java.name, ask.intent.component!!.className)

        shadowOf(app).grantPermissions(*ChallengeActivity.PERMISSIONS)
        shadowOf(activity).receiveResult(ask.intent, PermissionsActivity.PERMISSIONS_GRANTED, null)
        idle()
        val settings = shadowOf(activity).nextStartedActivityForResult
        // Once permission is granted, the screen opens the location settings and waits for their
        // result.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.action)
        pass(1)
        // While GPS stays off, the GPS-off button shows, opens the settings again, and no location
        // listener is registered.
        assertEquals(View.VISIBLE, view(7).visibility)
        view(7).performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertTrue(locations.getLocationUpdateListeners().isEmpty())

        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(activity).callOnActivityResult(settings.requestCode, Activity.RESULT_OK, null)
        pass(1)
        // Back from settings with GPS on, the button hides, and the next fix in the start circle
        // enables the start button.
        assertEquals(View.GONE, view(7).visibility)
        at(28.5356, 77.3911)
        assertTrue(model.isStartBtnEnabled)
    }
}
