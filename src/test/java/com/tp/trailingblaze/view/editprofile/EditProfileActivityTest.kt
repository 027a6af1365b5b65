/*
 * Drives the profile editor under Robolectric against the queued fake server. One test reaches the
 * editor from the home drawer and checks that it is prefilled from the stored racer. It then
 * changes the date, name and gender and checks the update request, the stored copy, the toasts and
 * that the screen closes. The other test shows that failed checks send nothing, and that a refused
 * update keeps both the stored racer and the open screen.
 */
package com.tp.trailingblaze.view.editprofile

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.support.design.widget.NavigationView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.tp.trailingblaze.AppTest
import com.tp.trailingblaze.R
import com.tp.trailingblaze.utils.getUserData
import com.tp.trailingblaze.utils.setUserData
import com.tp.trailingblaze.view.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class EditProfileActivityTest : AppTest() {

    @Test
    fun drawerProfileStoresTheChange() {
        storeUser(4)
        // The home screen asks for its race list on start, so an empty list is queued and its
        // request taken off the server before the drawer is used.
        reply("""{"statusCode":"2000","message":"Races","raceList":[]}""")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        request("race/list")
        idle()
        home.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.nav_profile, 0)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(EditProfileActivity::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(EditProfileActivity::class.java, intent).setup().get()
        val name = screen.findViewById<EditText>(R.id.name)
        val gender = screen.findViewById<Spinner>(R.id.genderSpinner)
        assertEquals("Asha", name.text.toString())
        assertEquals("1990-05-04", screen.findViewById<TextView>(R.id.dob).text.toString())
        // Position 2 holds the stored racer's gender. Across these tests positions 1, 2 and 3 are
        // sent as M, F and O.
        assertEquals(2, gender.selectedItemPosition)

        screen.findViewById<TextView>(R.id.dob).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months start at zero, so the stored 1990-05-04 opens as month 4, and
        // updateDate(1991, 0, 2) below is saved as 1991-01-02.
        assertEquals(listOf(1990, 4, 4), picker.datePicker.run { listOf(year, month, dayOfMonth) })
        picker.updateDate(1991, 0, 2)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        name.setText("Asha Rao")
        gender.setSelection(3)
        // Idling lets the spinner deliver its new selection before the save click reads it.
        idle()
        reply("""{"statusCode":"2000","message":"Profile of Asha Rao updated"}""")
        screen.findViewById<TextView>(R.id.email_sign_in_button).performClick()
        val sent = request("racer/update/device")
        // racerId 7 comes from the stored racer, not from anything typed on this screen.
        assertEquals(7, sent["racerId"].asInt)
        assertEquals("Asha Rao", sent["name"].asString)
        assertEquals("1991-01-02", sent["dateOfBirth"].asString)
        assertEquals("O", sent["gender"].asString)
        idle()

        val stored = getUserData(app)
        assertEquals(listOf("Asha Rao", "1991-01-02", "O"), listOf(stored.name, stored.dateOfBirth, stored.gender))
        // Both the fixed success text and the server's message are toasted, and the server's
        // message is the last one shown.
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.update_profile_success_msg)))
        assertEquals("Profile of Asha Rao updated", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun invalidOrRefusedChangeIsNotStored() {
        // The stored racer has no gender, so the spinner opens on its no-choice position and the
        // second click fails on gender once the name is filled.
        setUserData(app, storeUser(4).apply { gender = null })
        val screen = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        val name = screen.findViewById<EditText>(R.id.name)
        val save = screen.findViewById<TextView>(R.id.email_sign_in_button)
        name.setText("")
        save.performClick()
        assertEquals(screen.getString(R.string.error_name), ShadowToast.getTextOfLatestToast())
        name.setText("Asha Rao")
        save.performClick()
        assertEquals(screen.getString(R.string.error_gender), ShadowToast.getTextOfLatestToast())
        // Neither failed check reached the server.
        assertEquals(0, server.requestCount)

        screen.findViewById<Spinner>(R.id.genderSpinner).setSelection(1)
        idle()
        reply("""{"statusCode":"4004","message":"Unknown racer"}""")
        save.performClick()
        assertEquals("M", request("racer/update/device")["gender"].asString)
        idle()
        assertEquals("Unknown racer", ShadowToast.getTextOfLatestToast())
        // A 4004 reply is a refusal: its message is toasted, the stored name keeps its old value
        // and the screen stays open.
        assertEquals("Asha", getUserData(app).name)
        assertFalse(screen.isFinishing)
    }
}
