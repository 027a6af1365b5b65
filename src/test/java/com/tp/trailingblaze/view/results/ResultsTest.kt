/*
 * Robolectric tests of the results list and detail screens for a stored user. Each screen posts to
 * result/get, the list with raceId 0 and the detail with its own race id. The queued reply is
 * handled once the main looper runs. A row tap yields the intent the detail screen is built from,
 * and that detail shows the tapped result without a second request. A failed detail fetch closes
 * the screen with the server's message.
 */
package com.tp.trailingblaze.view.results

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.TextView
import com.tp.trailingblaze.AppTest
import com.tp.trailingblaze.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ResultsTest : AppTest() {

    private val sectorLoop = """{"raceId":1,"racerId":7,"name":"Sector Loop","startTime":"2024-05-04 10:00",
        "endTime":"2024-05-04 10:20","checkPointsCount":2,"pointsEarned":40,"speedPenality":5,
        "timePenality":"12","balancePoints":"23","raceComplete":1}"""

    /** The value texts of the detail screen: its form alternates labels and values. */
    private fun shownDetail(detail: ResultDetailActivity): List<String> {
        val form = detail.findViewById<ViewGroup>(R.id.login_form).getChildAt(0) as ViewGroup
        // Values sit at the odd indices and the last child is skipped: a form of 17 children gives
        // indices 1, 3, …, 15, the eight values checked below.
        return (1 until form.childCount - 1 step 2).map { (form.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun listShowsResultsAndATapOpensItsDetail() {
        storeUser(4)
        reply("""{"statusCode":"2000","message":"2 results","resultList":[$sectorLoop,
            {"raceId":2,"racerId":7,"name":"River Run","pointsEarned":15}]}""")
        val list = Robolectric.buildActivity(ResultsListActivity::class.java).setup().get()
        val sent = request("result/get")
        assertEquals(7, sent["racerId"].asInt)
        assertEquals(0, sent["raceId"].asInt)
        idle()

        val rows = list.findViewById<RecyclerView>(R.id.rvResults)
        // A RecyclerView makes no rows until it is laid out, so it is measured and given a 1000 by
        // 2000 box first.
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 2000)
        assertEquals(2, rows.childCount)
        assertEquals("River Run", rows.getChildAt(1).findViewById<TextView>(R.id.tvRaceName).text)
        // Row 0 is Sector Loop, whose 40 points show with a label; River Run lacks most fields yet
        // still gets a row.
        assertEquals("Points Earned: 40", rows.getChildAt(0).findViewById<TextView>(R.id.tvPointsEarned).text)

        rows.getChildAt(0).performClick()
        val opened: Intent = shadowOf(list).nextStartedActivity
        val detail = Robolectric.buildActivity(ResultDetailActivity::class.java, opened).setup().get()
        idle()
        // The form's order puts the time penalty "12" before the speed penalty 5, then the balance
        // "23".
        assertEquals(listOf("Sector Loop", "2024-05-04 10:00", "2024-05-04 10:20", "2", "40", "12", "5", "23"),
                shownDetail(detail))
        // The only request is the list's: the detail opened from a row fetches nothing.
        assertEquals(1, server.requestCount)

        detail.findViewById<TextView>(R.id.exitButton).performClick()
        assertTrue(detail.isFinishing)
    }

    @Test
    fun noResultsShowsTheServerMessage() {
        storeUser(4)
        reply("""{"statusCode":"2000","message":"No results yet","resultList":[]}""")
        val list = Robolectric.buildActivity(ResultsListActivity::class.java).setup().get()
        idle()
        assertEquals("No results yet", ShadowToast.getTextOfLatestToast())
        assertEquals(0, list.findViewById<RecyclerView>(R.id.rvResults).adapter!!.itemCount)
    }

    @Test
    fun detailOfARaceIdIsFetchedAndAFailedFetchCloses() {
        storeUser(4)
        reply("""{"statusCode":"2000","message":"1 results","resultList":[$sectorLoop]}""")
        val intent = Intent().putExtra("raceId", 1)
        val detail = Robolectric.buildActivity(ResultDetailActivity::class.java, intent).setup().get()
        assertEquals(1, request("result/get")["raceId"].asInt)
        idle()
        assertEquals("Sector Loop", shownDetail(detail)[0])
        assertEquals("23", shownDetail(detail)[7])
        assertFalse(detail.isFinishing)

        reply("""{"statusCode":"4004","message":"No result for this race yet"}""")
        val failed = Robolectric.buildActivity(ResultDetailActivity::class.java, intent).setup().get()
        idle()
        assertTrue(failed.isFinishing)
        assertEquals("No result for this race yet", ShadowToast.getTextOfLatestToast())
    }
}
