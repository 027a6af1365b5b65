/*
 * Exercises the home screen's race list and drawer through Robolectric and the queued fake server.
 * The race and races helpers build list JSON with crew and vehicle options. openHome stores a
 * racer, queues a reply and starts the screen, and the row, text, header and drawer helpers read
 * views or fire drawer items. The tests cover the list request and its refresh, the error states,
 * the participate dialog and its request, a picked location, the drawer's navigation, and a logout
 * that clears the database and preferences.
 */
package com.tp.trailingblaze.view.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.support.design.widget.NavigationView
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.AppCompatSpinner
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.gms.location.places.ui.PlacePicker
import com.google.gson.Gson
import com.tp.trailingblaze.AppTest
import com.tp.trailingblaze.R
import com.tp.trailingblaze.constants.Urls
import com.tp.trailingblaze.data.db.AppDB
import com.tp.trailingblaze.model.challenge.RaceData
import com.tp.trailingblaze.model.home.RaceItem
import com.tp.trailingblaze.utils.getUserData
import com.tp.trailingblaze.utils.setUserData
import com.tp.trailingblaze.view.challenge.ChallengeActivity
import com.tp.trailingblaze.view.editprofile.EditProfileActivity
import com.tp.trailingblaze.view.login.SplashActivity
import com.tp.trailingblaze.view.results.ResultsListActivity
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class HomeActivityTest : AppTest() {

    /**
     * Crew ids 1, 2 and vehicle ids 1, 3 let a chosen position be told apart from the id that is
     * sent: vehicle position 1 is sent as id 3.
     */
    private val crews = """[{"id":1,"name":"Solo"},{"id":2,"name":"Duo"}]"""
    private val vehicles = """[{"id":1,"name":"Car"},{"id":3,"name":"Bike"}]"""

    /**
     * confirmId defaults to 2, which opens the participate dialog. As the tests below assert, 0
     * shows the waiting label and 1 shows the start button.
     */
    private fun race(id: Int, confirmId: Int = 2, crewInfo: String = crews, vehicleInfo: String = vehicles) =
        """{"raceId":$id,"name":"Sector Loop","raceStartTime":"2030-05-04 09:30","raceTotalTime":"1:00",
        "distance":1.234,"vehicleType":"Car, Bike","confirmId":$confirmId,"crewInfo":$crewInfo,"vehicleInfo":$vehicleInfo}"""

    /**
     * joinToString separates the race objects with commas, so a call with no races gives an empty
     * raceList.
     */
    private fun races(vararg race: String) = """{"statusCode":"2000","message":"ok","raceList":[${race.joinToString()}]}"""

    /** Home for the stored racer, after the server answered its race list with [list] (none: already queued). */
    private fun openHome(list: String?): ActivityController<HomeActivity> {
        storeUser(4)
        list?.let { reply(it) }
        // setup runs the activity through create, start and resume, so the list request is already
        // out when idle lets its reply be handled.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        idle()
        return home
    }

    private fun HomeActivity.row(index: Int): View = findViewById<RecyclerView>(R.id.listRaces).getChildAt(index)

    private fun HomeActivity.text(id: Int, index: Int = 0) = row(index).findViewById<TextView>(id).text.toString()

    private fun HomeActivity.header(id: Int) =
        findViewById<NavigationView>(R.id.navView).getHeaderView(0).findViewById<TextView>(id).text.toString()

    /**
     * performIdentifierAction runs the menu item's action as if it had been tapped in the drawer.
     */
    private fun HomeActivity.drawer(id: Int) = findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(id, 0)

    @Test
    fun listShowsTheRacesNearTheStoredLocationAndRefreshes() {
        val controller = openHome(races(race(1, confirmId = 0)))
        val home = controller.get()
        val sent = request("race/list")
        // These coordinates equal the defaults that LoginActivityTest restores after each of its
        // tests.
        assertEquals(listOf("7", "28.535517", "77.391029"), listOf("racerId", "latitude", "longitude").map { sent[it].asString })
        // Distance 1.234 is shown with two decimals as 1.23Km, and 2030-05-04 09:30 is shown as 04
        // May 2030 09:30.
        assertEquals(listOf("Sector Loop", "Start time: 04 May 2030 09:30", "Total time: 1:00", "1.23Km", "Car, Bike", "Waiting for approval"),
            listOf(R.id.raceTitle, R.id.tvStartTime, R.id.tvTotalTime, R.id.tvDistance, R.id.tvVehicleType, R.id.tvWaitingApproval)
                .map { home.text(it) })
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(R.id.participateButton, R.id.tvWaitingApproval).map { home.row(0).findViewById<View>(it).visibility })
        assertEquals(listOf("Asha", "asha@example.com", "9999999999"), listOf(R.id.tvName, R.id.tvEmail, R.id.tvPhone).map { home.header(it) })

        // Pull to refresh asks again and the row follows the new confirmId; the header follows the stored user on resume.
        reply(races(race(1, confirmId = 1)))
        // SwipeRefreshLayout has no public way to fire its listener, so the private mListener
        // field is read by reflection and onRefresh is called directly.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(home.findViewById(R.id.swipeRefreshHome)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idle()
        // Taking the request confirms that the refresh asked the server again.
        request("race/list")
        assertEquals("Start race", home.text(R.id.participateButton))
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.participateButton, R.id.tvWaitingApproval).map { home.row(0).findViewById<View>(it).visibility })
        setUserData(app, getUserData(app).apply { name = "Asha K" })
        // Pausing and resuming makes the header read the stored user again, so it picks up the new
        // name.
        controller.pause().resume()
        assertEquals(listOf("Asha K", "asha@example.com", "9999999999"), listOf(R.id.tvName, R.id.tvEmail, R.id.tvPhone).map { home.header(it) })
    }

    @Test
    fun listErrorsShowTheNoDataLabelOrTheServerMessage() {
        // A bodiless 500 is queued before the screen opens, so openHome gets null and queues
        // nothing more.
        server.enqueue(MockResponse().setResponseCode(500))
        val home = openHome(null).get()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.labelStatus).visibility)
        assertEquals("No races found", home.findViewById<TextView>(R.id.labelStatus).text)
        assertEquals(View.GONE, home.findViewById<View>(R.id.listRaces).visibility)

        // Each openHome call stores the racer again and starts a fresh screen; the earlier screen
        // keeps its own views.
        val other = openHome("""{"statusCode":"4004","message":"Unknown racer"}""").get()
        assertEquals("Unknown racer", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE),
            listOf(R.id.progressPeople, R.id.labelStatus, R.id.listRaces).map { other.findViewById<View>(it).visibility })

        // A list reply without its list shows no rows.
        val empty = openHome("""{"statusCode":"2000","message":"ok"}""").get()
        assertEquals(0, empty.findViewById<RecyclerView>(R.id.listRaces).adapter!!.itemCount)
    }

    @Test
    fun participateSendsCrewAndVehicleAndUpdatesTheRow() {
        val home = openHome(races(race(1), race(2))).get()
        request("race/list")
        // Row 0 is answered with variable 1 and row 1 with 0, the same values the confirmId field
        // uses for start and for waiting.
        for ((row, confirmId) in listOf(0 to 1, 1 to 0)) {
            home.row(row).findViewById<Button>(R.id.participateButton).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            // Passing false for animate picks Bike, id 3, while the crew spinner stays on Solo, id
            // 1.
            dialog.findViewById<AppCompatSpinner>(R.id.spVehicleInfo).setSelection(1, false)
            // The spinner reports its selection through the main looper, so a short idle runs the
            // listener before the positive button reads it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            reply("""{"statusCode":"2000","message":"Request sent","variable":"$confirmId"}""")
            dialog.findViewById<Button>(R.id.positive_button).performClick()
            idle()
            val sent = request("confirm/request")
            // raceId follows the row: row 0 holds race 1 and row 1 holds race 2.
            assertEquals(listOf(7, row + 1, 1, 3), listOf("racerId", "raceId", "crewTypeId", "vehicleId").map { sent[it].asInt })
        }
        assertEquals("Request sent", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, home.row(1).findViewById<View>(R.id.tvWaitingApproval).visibility)
        assertEquals("Start race", home.text(R.id.participateButton))
        // Row 0 now starts the race instead of opening the dialog, and passes the whole RaceItem
        // as JSON under intent_data.
        home.row(0).findViewById<Button>(R.id.participateButton).performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(ChallengeActivity::class.java.name, started.component!!.className)
        assertEquals(1, Gson().fromJson(started.getStringExtra("intent_data"), RaceItem::class.java).raceId)
    }

    @Test
    fun participateDialogAsksForAMissingCrewOrVehicle() {
        val home = openHome(races(race(1, crewInfo = "[]"), race(2, vehicleInfo = "[]"))).get()
        // Row 0 has an empty crew list and row 1 an empty vehicle list. The crew check comes
        // first, so each row fails on its own empty list.
        for ((row, toast) in listOf(0 to "Select Crew Type please.", 1 to "Select Vehicle Type please.")) {
            home.row(row).findViewById<Button>(R.id.participateButton).performClick()
            idle()
            ShadowDialog.getLatestDialog().findViewById<Button>(R.id.positive_button).performClick()
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
        }
        // Only the first list request reached the server, so neither dialog sent a confirm
        // request.
        assertEquals(1, server.requestCount)

        // A race without crew and vehicle lists and without a confirmId opens the dialog too.
        val bare = openHome(races("""{"raceId":3,"name":"Open Ride","raceStartTime":"2030-05-04 09:30","confirmId":null}""")).get()
        bare.row(0).findViewById<Button>(R.id.participateButton).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.positive_button).performClick()
        assertEquals("Select Crew Type please.", ShadowToast.getTextOfLatestToast())
        // The second request is the bare screen's own race list, so the dialog again sent nothing.
        assertEquals(2, server.requestCount)
    }

    @Test
    fun pickedPlaceIsStoredAndTheRacesAreFetchedThere() {
        val home = openHome(races(race(1))).get()
        request("race/list")
        // clickMenuItem fires the options item, which starts the place picker for a result.
        shadowOf(home).clickMenuItem(R.id.pick_location)
        val picker = shadowOf(home).nextStartedActivityForResult
        assertEquals(PlacePicker.ACTION_PICK_PLACE, picker.intent.action)

        reply(races())
        // The picked point goes under EXTRA_LAT_LNG as a latitude and longitude pair, which the
        // screen then stores and uses for the next list request.
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra(PlacePicker.EXTRA_LAT_LNG, doubleArrayOf(28.552, 77.38)))
        idle()
        val sent = request("race/list")
        assertEquals(listOf("28.552", "77.38"), listOf(sent["latitude"].asString, sent["longitude"].asString))
        // The picked latitude is kept in the stored user data.
        assertEquals(28.552, getUserData(app).lat!!, 0.0)
        assertEquals("Location updated", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun drawerOpensProfileResultsAndTheShareChooser() {
        val home = openHome(races(race(1))).get()
        home.drawer(R.id.nav_profile)
        assertEquals(EditProfileActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        home.drawer(R.id.nav_results)
        assertEquals(ResultsListActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        home.drawer(R.id.nav_share)
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // ACTION_CHOOSER wraps the real share intent under EXTRA_INTENT.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(Urls.SHARE_URL))
    }

    @Test
    fun logoutEmptiesDatabaseAndPreferencesAndOpensTheSplash() {
        val home = openHome(races(race(1))).get()
        // A saved race row shows whether logout clears the database as well as the preferences.
        AppDB.getInstance(app)!!.raceDataDao().insert(RaceData(1).apply { latLongId = 101 })

        home.drawer(R.id.nav_logout)
        assertTrue(AppDB.getInstance(app)!!.raceDataDao().getRaceDataByRaceId(1).isEmpty())
        // Logout must leave the LiveAPP_Preference file with no keys at all.
        assertTrue(app.getSharedPreferences("LiveAPP_Preference", 0).all.isEmpty())
        assertEquals(SplashActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertTrue(home.isFinishing)
    }
}
