/*
 * Robolectric check that the splash screen starts nothing at once, and after 3.1 seconds of
 * main-looper time has opened the login screen and is finishing.
 */
package com.tp.trailingblaze.view.login

import android.os.Looper
import com.tp.trailingblaze.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class SplashActivityTest : AppTest() {

    @Test
    fun splashOpensLoginAfterItsAnimation() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNull(shadowOf(splash).nextStartedActivity)

        // Looper time drives the delay: idleFor runs every task due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
