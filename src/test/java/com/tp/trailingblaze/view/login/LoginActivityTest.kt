/*
 * Covers the login screen: registration from the form, the order of the field checks, routing by
 * stored login status, and the permission round trip through PermissionsActivity that ends in the
 * last known location. Robolectric drives the activities and shadows, and a queued fake server
 * answers and records requests. The main looper is idled wherever views or delayed work post their
 * callbacks. Constants.DEFAULT_LAT and DEFAULT_LNG are global and the last test changes them, so
 * an @After method puts them back after every test.
 */
package com.tp.trailingblaze.view.login

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.tp.trailingblaze.AppTest
import com.tp.trailingblaze.R
import com.tp.trailingblaze.constants.Constants
import com.tp.trailingblaze.constants.PrefKeys
import com.tp.trailingblaze.utils.PrefUtil
import com.tp.trailingblaze.utils.getUserData
import com.tp.trailingblaze.view.home.HomeActivity
import com.tp.trailingblaze.view.permission.PermissionsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class LoginActivityTest : AppTest() {

    @Test
    fun registrationStoresTheUserAndOpensOtpWithTimers() {
        // ANDROID_ID is set so that the register request carries a known deviceId.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-7")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.name).setText("Asha")
        login.findViewById<View>(R.id.dob).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Months are zero-based, so month 4 is May and the request carries 1990-05-04.
        picker.updateDate(1990, 4, 4)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        login.findViewById<Spinner>(R.id.genderSpinner).setSelection(2)
        idle()
        login.findViewById<EditText>(R.id.phone).setText("9999999999")
        login.findViewById<EditText>(R.id.email).setText("asha@example.com")
        reply("""{"statusCode":"2000","message":"Registered","variable":"42"}""")

        login.findViewById<View>(R.id.email_sign_in_button).performClick()
        // The whole JSON is compared as one string, so field order matters. deviceTypeId 1 and
        // cityId 101 come from the screen, not from the form.
        assertEquals("""{"name":"Asha","msisdn":"9999999999","emailId":"asha@example.com","gender":"F",""" +
                """"dateOfBirth":"1990-05-04","deviceId":"device-7","deviceTypeId":1,"cityId":101}""",
                request("user/register").toString())
        idle()

        val otp = shadowOf(login).nextStartedActivity
        assertEquals(OtpVerifyActivity::class.java.name, otp.component!!.className)
        assertEquals("start_timer", otp.action)
        // The reply's variable "42" is stored as the numeric userId, and the stored login flow
        // status becomes 1.
        assertEquals(42, getUserData(app).userId)
        assertEquals("F", getUserData(app).gender)
        assertEquals(1, PrefUtil.getInstance(app).getIntValue(PrefKeys.LOGIN_FLOW_STATUS, 0))
        assertEquals("Registered", ShadowToast.getTextOfLatestToast())
        assertTrue(login.isFinishing)
    }

    @Test
    fun eachClickToastsTheFirstFieldThatFailsAndSendsNothing() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val register = login.findViewById<View>(R.id.email_sign_in_button)
        // Each call clicks register once and returns the newest toast, so each failed field gives
        // exactly one toast.
        fun toastAfterClick(): String {
            register.performClick()
            return ShadowToast.getTextOfLatestToast().toString()
        }
        assertEquals(login.getString(R.string.error_name), toastAfterClick())
        login.findViewById<EditText>(R.id.name).setText("Asha")
        assertEquals(login.getString(R.string.error_dob), toastAfterClick())
        login.findViewById<View>(R.id.dob).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(login.getString(R.string.error_gender), toastAfterClick())
        login.findViewById<Spinner>(R.id.genderSpinner).setSelection(1)
        idle()
        // Eight digits fail the number check. The nine digits set next pass it, since the
        // following toast is about the email.
        login.findViewById<EditText>(R.id.phone).setText("12345678")
        assertEquals(login.getString(R.string.error_mobile_no), toastAfterClick())
        login.findViewById<EditText>(R.id.phone).setText("123456789")
        // asha@example, with no dot in its domain, is refused as an email.
        login.findViewById<EditText>(R.id.email).setText("asha@example")
        assertEquals(login.getString(R.string.error_email), toastAfterClick())
        // Five clicks gave five toasts and sent no request.
        assertEquals(5, ShadowToast.shownToastCount())
        assertEquals(0, server.requestCount)
    }

    @Test
    fun storedLoginStatusPicksTheStartScreen() {
        // Status 3 sends the screen to OTP and status 4 sends it to Home, and each path finishes
        // the login screen.
        storeUser(3)
        val pending = Robolectric.buildActivity(LoginActivity::class.java).setup()
        assertEquals(OtpVerifyActivity::class.java.name, shadowOf(pending.get()).nextStartedActivity.component!!.className)
        assertTrue(pending.get().isFinishing)

        storeUser(4)
        val verified = Robolectric.buildActivity(LoginActivity::class.java).setup()
        assertEquals(HomeActivity::class.java.name, shadowOf(verified.get()).nextStartedActivity.component!!.className)
        assertTrue(verified.get().isFinishing)

        // Destroyed within the second, the screen asks for no permission afterwards.
        pending.destroy()
        verified.destroy()
        // nextStartedActivity already took the Home intent, so null here means no delayed
        // permission screen was started after the destroy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(shadowOf(verified.get()).nextStartedActivity)
    }

    @Test
    fun permissionScreenAnswersDeniedOrGrantedAndAGrantTakesTheLastLocation() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The permission screen starts after a delay, so a second of looper time passes first; it
        // is started for a result with request code 1002.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val ask = shadowOf(login).nextStartedActivityForResult
        // deny answers both requested permissions as denied, in the same array shape the system
        // returns.
        val deny = { screen: Activity -> screen.onRequestPermissionsResult(0, LoginActivity.PERMISSIONS, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED)) }
        assertEquals(1002, ask.requestCode)
        assertEquals(PermissionsActivity::class.java.name, ask.intent.component!!.className)

        // Denied, then Cancel in the dialog: answer 1, which the login screen toasts.
        val denied = Robolectric.buildActivity(PermissionsActivity::class.java, ask.intent).setup().get()
        assertEquals(LoginActivity.PERMISSIONS.toList(), shadowOf(denied).lastRequestedPermission.requestedPermissions.toList())
        deny(denied)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_helper_negative_button).performClick()
        assertTrue(denied.isFinishing)
        assertEquals(PermissionsActivity.PERMISSIONS_DENIED, shadowOf(denied).resultCode)
        // The login screen gets the helper's result code through its activity result.
        shadowOf(login).receiveResult(ask.intent, shadowOf(denied).resultCode, null)
        assertEquals("Required Permissions Denied", ShadowToast.getTextOfLatestToast())

        // An interrupted request, with no results, is no grant: the dialog shows and the screen stays.
        val interrupted = Robolectric.buildActivity(PermissionsActivity::class.java, ask.intent).setup().get()
        // Empty arrays are what an interrupted request returns.
        interrupted.onRequestPermissionsResult(0, arrayOf(), IntArray(0))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(interrupted.isFinishing)

        // Denied, then Settings, where the user allows it: back on the screen the answer is 0.
        val settings = Robolectric.buildActivity(PermissionsActivity::class.java, ask.intent).setup()
        deny(settings.get())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_helper_positive_button).performClick()
        val details = shadowOf(settings.get()).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        // The details intent names this package, so the settings page opens on this app's
        // permissions.
        assertEquals("package:com.tp.trailingblaze", details.dataString)
        shadowOf(app).grantPermissions(*LoginActivity.PERMISSIONS)
        // On resume the helper checks the permissions again and, now that they are granted,
        // finishes with the granted code.
        settings.pause().resume()
        assertTrue(settings.get().isFinishing)
        assertEquals(PermissionsActivity.PERMISSIONS_GRANTED, shadowOf(settings.get()).resultCode)

        val fix = Location(LocationManager.GPS_PROVIDER)
        fix.latitude = 28.54
        fix.longitude = 77.4
        // After a grant, the login screen reads the last GPS location and copies it into the
        // default coordinates.
        shadowOf(login.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        shadowOf(login).receiveResult(ask.intent, shadowOf(settings.get()).resultCode, null)
        assertEquals(28.54, Constants.DEFAULT_LAT, 0.0)
        assertEquals(77.4, Constants.DEFAULT_LNG, 0.0)
    }

    @After
    fun restoreDefaultLocation() {
        Constants.DEFAULT_LAT = 28.535517
        Constants.DEFAULT_LNG = 77.391029
    }
}
