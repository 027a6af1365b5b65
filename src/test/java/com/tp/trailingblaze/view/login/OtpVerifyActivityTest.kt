/*
 * Robolectric tests of the OTP screen for a stored user whose login flow status each test chooses.
 * Codes typed into the phone and e-mail fields are sent to verify/msisdnEmail, and the resend
 * buttons call generate/otp. Each test queues the server's reply before the click and checks the
 * sent request. It then lets the main looper handle the reply before asserting the toast, the
 * stored status, the shown views and any started activity.
 */
package com.tp.trailingblaze.view.login

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.tp.trailingblaze.AppTest
import com.tp.trailingblaze.R
import com.tp.trailingblaze.constants.PrefKeys
import com.tp.trailingblaze.utils.PrefUtil
import com.tp.trailingblaze.view.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class OtpVerifyActivityTest : AppTest() {
    private lateinit var screen: OtpVerifyActivity

    /**
     * The user is stored before the activity is built, so setup() already finds it; status is the
     * login flow status saved with that user.
     */
    private fun open(status: Int) {
        storeUser(status)
        screen = Robolectric.buildActivity(OtpVerifyActivity::class.java).setup().get()
    }

    private fun <T : View> view(id: Int) = screen.findViewById<T>(id)

    /** Whether the "verified" line with this text shows. */
    private fun tick(text: Int): Boolean {
        val found = ArrayList<View>()
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case, and
        // isShown also needs every ancestor visible, so a hidden "verified" row counts as absent.
        screen.window.decorView.findViewsWithText(found, screen.getString(text), View.FIND_VIEWS_WITH_TEXT)
        return found.any { it.isShown }
    }

    private fun status() = PrefUtil.getInstance(app).getIntValue(PrefKeys.LOGIN_FLOW_STATUS, 0)

    @Test
    fun verifyingBothCodesOpensHome() {
        open(1)
        view<EditText>(R.id.mobileOtpPinView).setText("4821")
        reply("""{"statusCode":"2000","message":"Phone number 9999999999 verified"}""")
        view<Button>(R.id.mobileOtpVerify).performClick()
        val phone = request("verify/msisdnEmail")
        // Here requestType 0 marks the phone channel and 1 the e-mail one, and the code travels as
        // a number.
        assertEquals(0, phone["requestType"].asInt)
        assertEquals("9999999999", phone["msisdn"].asString)
        assertEquals(4821, phone["oneTimePassword"].asInt)
        idle()
        // From status 1 a verified phone gives 2 and starts no new screen, since the e-mail is
        // still unverified.
        assertEquals(2, status())
        assertEquals("Phone number 9999999999 verified", ShadowToast.getTextOfLatestToast())
        assertTrue(tick(R.string.mobile_verified))
        assertFalse(view<View>(R.id.mobileOtpPinView).isShown)
        assertNull(shadowOf(screen).nextStartedActivity)

        view<EditText>(R.id.emailOtpPinView).setText("0375")
        reply("""{"statusCode":"2000","message":"E-mail asha@example.com verified"}""")
        view<Button>(R.id.emailOtpVerify).performClick()
        val email = request("verify/msisdnEmail")
        assertEquals(1, email["requestType"].asInt)
        assertEquals("asha@example.com", email["emailId"].asString)
        // The code is sent as an int, so the typed "0375" arrives as 375.
        assertEquals(375, email["emailOneTimePassword"].asInt)
        idle()
        // Only with both verified does the status reach 4, Home open and this screen finish.
        assertEquals(4, status())
        assertEquals("E-mail asha@example.com verified", ShadowToast.getTextOfLatestToast())
        assertEquals(HomeActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun shortOrRejectedCodeKeepsTheStatus() {
        // Status 3 starts with the e-mail shown as verified and its field hidden, leaving only the
        // phone.
        open(3)
        assertTrue(tick(R.string.email_verified))
        assertFalse(view<View>(R.id.emailOtpPinView).isShown)
        assertFalse(tick(R.string.mobile_verified))

        view<EditText>(R.id.mobileOtpPinView).setText("48")
        view<Button>(R.id.mobileOtpVerify).performClick()
        assertEquals(screen.getString(R.string.validate_otp_error), ShadowToast.getTextOfLatestToast())
        // A two-digit code is refused on the device: an error toast and no request at all.
        assertEquals(0, server.requestCount)

        view<EditText>(R.id.mobileOtpPinView).setText("4822")
        reply("""{"statusCode":"4001","message":"Wrong code for 9999999999"}""")
        view<Button>(R.id.mobileOtpVerify).performClick()
        assertEquals(4822, request("verify/msisdnEmail")["oneTimePassword"].asInt)
        idle()
        assertEquals("Wrong code for 9999999999", ShadowToast.getTextOfLatestToast())
        // A 4001 reply shows the server's message and changes nothing: status 3 stays and the
        // phone field is still shown.
        assertEquals(3, status())
        assertTrue(view<View>(R.id.mobileOtpPinView).isShown)
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun resendRunsThatChannelsCountdown() {
        open(1)
        val mobile = view<Button>(R.id.mobileOtpRetry)
        val email = view<Button>(R.id.emailOtpRetry)
        reply("""{"statusCode":"2000","message":"A new code was sent to 9999999999"}""")
        mobile.performClick()
        val resend = request("generate/otp")
        assertEquals(0, resend["requestType"].asInt)
        assertEquals("9999999999", resend["msisdn"].asString)
        idle()
        assertEquals("A new code was sent to 9999999999", ShadowToast.getTextOfLatestToast())
        // Only the channel whose resend succeeded counts down and is disabled.
        assertEquals("(00:29) Resend", mobile.text.toString())
        assertFalse(mobile.isEnabled)
        assertEquals("Resend", email.text.toString())
        assertTrue(email.isEnabled)

        // Thirty seconds of looper time run the countdown out, restoring the label and enabling
        // the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals("Resend", mobile.text.toString())
        assertTrue(mobile.isEnabled)

        reply("""{"statusCode":"4004","message":"No racer registered with these details"}""")
        email.performClick()
        assertEquals(1, request("generate/otp")["requestType"].asInt)
        // A second of looper time lets the 4004 reply through; a failed resend starts no
        // countdown, so the button stays enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("No racer registered with these details", ShadowToast.getTextOfLatestToast())
        assertTrue(email.isEnabled)
    }
}
