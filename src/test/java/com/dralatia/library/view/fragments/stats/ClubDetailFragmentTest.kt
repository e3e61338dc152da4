package com.dralatia.library.view.fragments.stats

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.ClubApiService
import app.data.StandInApp
import app.data.waitFor
import com.dralatia.library.R
import com.dralatia.library.enums.GameMode
import com.dralatia.library.service.api.stats.models.AddUserClubRequest
import com.github.mikephil.charting.charts.LineChart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stats.onMainScreen
import stats.page
import stats.openMyPractice

/** A club's practice stats, reached from the program's start through the stats tab and the bag, against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp") // a screen tall enough for the chart and the four rows of sessions
class ClubDetailFragmentTest {
    @get:Rule
    val backEnd = StandInApp()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun shot(index: Int, club: String, flatCarry: Double) = mapOf("guid" to "s$index", "gameReportIndex" to index,
        "isHidden" to false, "total" to flatCarry + 20, "carry" to flatCarry + 5, "flatCarry" to flatCarry, "ballSpeed" to 60.0,
        "launchAngle" to 12.0, "landingAngle" to 40.0, "curve" to 0.0, "height" to 30.0, "hangTime" to 6.0, "nearTarget" to null,
        "internalId" to index, "userClubGuid" to club, "clubType" to "driver")

    /**
     * Ann, with a driver and a 7 iron in her bag and two My Practice sessions with the driver on the back end, opens
     * the stats tab from the program's start, its My Practice row and the driver's row: the driver's page shows its
     * average flat carry, its shots' chart and its sessions by year with their range.
     */
    @Test
    fun aBagRowOpensTheClubsPracticeStats() {
        val ann = backEnd.signUpWithCompleteProfile()
        val clubs = ann.api(ClubApiService::class.java, "")
        val driver = runBlocking { clubs.addUserClub(AddUserClubRequest("driver", "big stick")) }.result!!.club.guid
        runBlocking { clubs.addUserClub(AddUserClubRequest("7i", "seven")) }
        for ((guid, timestamp, range, carries) in listOf(Session("old", "2023-06-01T10:00:00+02:00", 101, listOf(200.0)),
                Session("new", "2024-05-02T10:00:00+02:00", 102, listOf(220.0, 240.0)))) {
            backEnd.server.recordGameSession(ann.token!!, mapOf("guid" to guid, "internalId" to 1, "internalRangeId" to range,
                "timestamp" to timestamp, "gameMode" to GameMode.MY_PRACTICE.serverId, "score" to 0.0,
                "shots" to carries.mapIndexed { i, carry -> shot(i + if (guid == "old") 0 else 1, driver, carry) }))
        }

        onMainScreen { host ->
            val bag = host.openMyPractice()
            val row = waitFor {
                bag.view?.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.childCount == 2 }
                    ?.let { list -> (0 until 2).map { list.getChildAt(it) } }?.firstOrNull { it.text(R.id.clubTypeText) == "Big stick" }
            }!!
            row.findViewById<View>(R.id.background).performClick()

            val page = host.page<ClubDetailFragment>()!!.requireView()
            assertEquals("Flat carry: 220 m", waitFor { page.text(R.id.caption_text).takeIf { it.isNotEmpty() } })
            assertEquals("Average distance", page.text(R.id.subtitle_text))
            assertEquals(3, (page.findViewById<View>(R.id.content_frame) as android.view.ViewGroup).getChildAt(0).let { it as LineChart }
                .data!!.getDataSetByIndex(0)!!.entryCount)
            val sessions = waitFor { page.findViewById<RecyclerView>(R.id.item_list).takeIf { it.childCount == 4 } }!!
            assertEquals(listOf("2024", "Harbour Range 230 m", "2023", "Springfield Driving Range 200 m"), (0 until 4).map {
                val item = sessions.getChildAt(it)
                item.findViewById<TextView>(R.id.year_title)?.text?.toString() ?: "${item.text(R.id.session_name)} ${item.text(R.id.session_score)}"
            })
        }
    }

    private data class Session(val guid: String, val timestamp: String, val range: Int, val carries: List<Double>)
}
