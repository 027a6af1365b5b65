package com.tp.trailingblaze

import android.content.Context
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.tp.trailingblaze.constants.PrefKeys
import com.tp.trailingblaze.data.db.AppDB
import com.tp.trailingblaze.model.common.UserData
import com.tp.trailingblaze.utils.PrefUtil
import com.tp.trailingblaze.utils.setUserData
import io.reactivex.schedulers.Schedulers
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * Common ground of the app's tests: a local HTTP server stands in for the app's server, requests
 * run at once on the calling thread, and each test starts with empty preferences and database.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val server = MockWebServer()
    lateinit var app: TBApplication

    @Before
    fun startApp() {
        server.start()
        System.setProperty("tb.base.url", server.url("/").toString())
        app = RuntimeEnvironment.getApplication() as TBApplication
        app.setScheduler(Schedulers.trampoline())
        // PrefUtil and AppDB are process-wide singletons: point them at this test's application.
        PrefUtil.getInstance(app).preferences = app.getSharedPreferences("LiveAPP_Preference", Context.MODE_PRIVATE)
        AppDB.destroyInstance()
    }

    @After
    fun stopServer() {
        System.clearProperty("tb.base.url")
        server.shutdown()
    }

    fun reply(json: String) = server.enqueue(MockResponse().setBody(json))

    /** The next request that reached the server, with its JSON body; fails when there is none. */
    fun request(path: String): JsonObject = body(path).asJsonObject

    /** The race rows that the next request uploaded to racerRace/checkPoints. */
    fun uploaded(): JsonArray = body("racerRace/checkPoints").asJsonArray

    private fun body(path: String): JsonElement {
        val request: RecordedRequest = server.takeRequest(1, TimeUnit.SECONDS)!!
        org.junit.Assert.assertEquals("/trailingBlazeServicesTesting/$path", request.path)
        return Gson().fromJson(request.body.readUtf8(), JsonElement::class.java)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A registered racer at the given login status (1 to 3: codes pending, 4: verified). */
    fun storeUser(status: Int): UserData {
        val user = UserData(7)
        user.name = "Asha"
        user.msisdn = "9999999999"
        user.emailId = "asha@example.com"
        user.dateOfBirth = "1990-05-04"
        user.gender = "F"
        user.lat = 28.535517
        user.lng = 77.391029
        setUserData(app, user)
        PrefUtil.getInstance(app).setIntValue(PrefKeys.LOGIN_FLOW_STATUS, status)
        return user
    }
}
