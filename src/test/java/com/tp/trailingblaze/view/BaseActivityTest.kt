/*
 * Tests BaseActivity's shared behaviour through two screens that extend it. The theme picked in
 * Home's drawer is stored in preferences, recreates Home and colours screens built later. The
 * common dialog is shown, reused and answered on the results list. Each test stores a verified
 * racer and queues one server reply for each request a screen sends while it is built, in the
 * order they are sent.
 */
package com.tp.trailingblaze.view

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.support.design.widget.NavigationView
import android.support.v7.app.AlertDialog
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.Button
import com.tp.trailingblaze.AppTest
import com.tp.trailingblaze.R
import com.tp.trailingblaze.constants.PrefKeys
import com.tp.trailingblaze.utils.PrefUtil
import com.tp.trailingblaze.utils.listeners.CommonDialogActionListener
import com.tp.trailingblaze.view.home.HomeActivity
import com.tp.trailingblaze.view.results.ResultsListActivity
import kotlinx.android.synthetic.main.common_dialog.tvMessage
import kotlinx.android.synthetic.main.common_dialog.tvTitle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** Theme and common dialog of BaseActivity: the theme chosen from Home's drawer, the dialog on the results list. */
class BaseActivityTest : AppTest() {

    /**
     * Queued before each ResultsListActivity is built, as the answer to the request that screen
     * sends.
     */
    private val noResults = """{"statusCode":"4004","message":"No results yet"}"""

    /**
     * The cast assumes the theme paints the toolbar with a plain colour; any other background
     * drawable throws ClassCastException here.
     */
    private fun toolbarColor(screen: BaseActivity) =
            (screen.findViewById<Toolbar>(R.id.toolbar).background as ColorDrawable).color

    @Test
    fun storedThemeStylesTheScreenAndChangeThemeRecreatesIt() {
        storeUser(4)
        val races = """{"statusCode":"2000","message":"ok","raceList":[]}"""
        // Two replies are queued because Home sends its request once when built and again when the
        // theme change recreates it.
        reply(races)
        reply(races)
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val blue = controller.get()
        assertEquals(app.getColor(R.color.blue_primary), toolbarColor(blue))

        blue.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.nav_theme, 0)
        val themes = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // With no theme stored yet, the first entry is checked, and the toolbar above showed the
        // blue colour.
        assertEquals(0, themes.checkedItemPosition)
        themes.performItemClick(themes.adapter.getView(1, null, themes), 1, 1)
        idle()
        assertEquals("mint", PrefUtil.getInstance(app).getStringValue(PrefKeys.CURRENT_THEME, ""))
        // The controller now holds a new instance, so choosing a theme recreated Home rather than
        // restyling it in place.
        assertNotSame(blue, controller.get())
        assertEquals(app.getColor(R.color.mint_primary), toolbarColor(controller.get()))

        reply(noResults)
        // A screen built afterwards reads the stored theme too, so the choice is not kept by Home
        // alone.
        val results = Robolectric.buildActivity(ResultsListActivity::class.java).setup().get()
        assertEquals(app.getColor(R.color.mint_primary), toolbarColor(results))
    }

    @Test
    fun commonDialogShowsItsTextsAndCallsBackOnceForEachAction() {
        storeUser(4)
        reply(noResults)
        val screen = Robolectric.buildActivity(ResultsListActivity::class.java).setup().get()
        val calls = mutableListOf<String>()
        val listener = object : CommonDialogActionListener {
            override fun onCancelled() { calls.add("cancelled") }
            override fun onNegativeClick(dialog: Dialog?) { calls.add("negative"); dialog!!.dismiss() }
            override fun onPositiveClick(dialog: Dialog?) { calls.add("positive"); dialog!!.dismiss() }
        }

        screen.showCommonDialog(R.string.confirm_end_title, R.string.confirm_msg_force,
                R.string.confirm_end_end_race, R.string.confirm_end_no, listener)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("End race", dialog.tvTitle.text)
        assertEquals("Do you really want to end the race?", dialog.tvMessage.text)
        // The fourth argument labels the positive button and the third the negative one, so here
        // the positive button says No and the negative button ends the race.
        assertEquals("No", dialog.findViewById<Button>(R.id.dialog_helper_positive_button).text)
        dialog.findViewById<Button>(R.id.dialog_helper_negative_button).performClick()
        idle()
        // Only the negative callback ran, and only once; the listener dismisses the dialog itself.
        assertEquals(listOf("negative"), calls)

        // The dialog is reused: a call without a negative text hides that button, a later one shows it again.
        screen.showCommonDialog(R.string.confirm_end_title, R.string.confirm_msg_detect, null, R.string.ok, listener)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.dialog_helper_negative_button).visibility)
        // A later call without a title hides it.
        screen.showCommonDialog(null, R.string.turn_on_gps_msg, R.string.cancel, R.string.turn_on, listener)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.dialog_helper_negative_button).visibility)
        assertEquals(View.GONE, dialog.tvTitle.visibility)
        assertEquals("GPS is off. Turn it on to race.", dialog.tvMessage.text)
        dialog.findViewById<Button>(R.id.dialog_helper_positive_button).performClick()
        idle()
        screen.showCommonDialog(null, R.string.turn_on_gps_msg, R.string.cancel, R.string.turn_on, listener)
        dialog.findViewById<View>(R.id.ll_mainLayout).performClick()
        idle()
        // The listener's onCancelled does not dismiss, so the dialog closed by itself when its
        // outer layout was tapped.
        assertFalse(dialog.isShowing)
        // Each of the three actions called back exactly once, in the order it was performed.
        assertEquals(listOf("negative", "positive", "cancelled"), calls)
    }
}
