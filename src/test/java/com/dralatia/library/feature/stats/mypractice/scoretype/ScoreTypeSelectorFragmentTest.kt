package com.dralatia.library.feature.stats.mypractice.scoretype

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.ClubApiService
import app.data.StandInApp
import app.data.waitFor
import com.dralatia.library.R
import com.dralatia.library.enums.GameMode
import com.dralatia.library.service.api.stats.models.AddUserClubRequest
import com.dralatia.library.view.fragments.stats.ClubDetailFragment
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

/** The score type picker, reached from the program's start through the stats tab, the bag and a club's page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp") // every score type row on screen
class ScoreTypeSelectorFragmentTest {
    @get:Rule
    val backEnd = StandInApp()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }

    /**
     * Ann's driver page shows its average flat carry; its score type button opens the picker, which offers the seven
     * types that need no launch monitor (her session has no launch monitor stats); she picks total distance: back on
     * the page, the average is her shot's total distance.
     */
    @Test
    fun pickingAScoreTypeShowsTheClubsAverageInIt() {
        val ann = backEnd.signUpWithCompleteProfile()
        val clubs = ann.api(ClubApiService::class.java, "")
        val driver = runBlocking { clubs.addUserClub(AddUserClubRequest("driver", "big stick")) }.result!!.club.guid
        backEnd.server.recordGameSession(ann.token!!, mapOf("guid" to "g1", "internalId" to 1, "internalRangeId" to 101,
            "timestamp" to "2024-05-02T10:00:00+02:00", "gameMode" to GameMode.MY_PRACTICE.serverId, "score" to 0.0,
            "shots" to listOf(mapOf("guid" to "s1", "gameReportIndex" to 1, "isHidden" to false, "total" to 220.0,
                "carry" to 205.0, "flatCarry" to 200.0, "ballSpeed" to 60.0, "launchAngle" to 12.0, "landingAngle" to 40.0,
                "curve" to 0.0, "height" to 30.0, "hangTime" to 6.0, "nearTarget" to null, "internalId" to 1,
                "userClubGuid" to driver, "clubType" to "driver"))))

        onMainScreen { host ->
            val bag = host.openMyPractice()
            waitFor { bag.view?.findViewById<RecyclerView>(R.id.recycler_view)?.rows()?.firstOrNull() }!!
                .findViewById<View>(R.id.background).performClick()
            val page = host.page<ClubDetailFragment>()!!.requireView()
            assertEquals("Flat carry: 200 m", waitFor { page.text(R.id.caption_text).takeIf { it.isNotEmpty() } })

            page.findViewById<View>(R.id.action_button).performClick()
            val types = waitFor {
                host.requireView().rootView.findViewById<RecyclerView>(R.id.list_view)?.rows()?.takeIf { it.isNotEmpty() }
            }!!
            assertEquals(listOf("Flat carry", "Total distance", "Ball speed", "Launch angle", "Height", "Landing angle",
                "Hang time"), types.map { it.text(R.id.loading_message) })
            types.first { it.text(R.id.loading_message) == "Total distance" }.performClick()

            val back = host.page<ClubDetailFragment>()!!.requireView()
            assertEquals("Total distance: 220 m", waitFor { back.text(R.id.caption_text).takeIf { it.startsWith("Total") } })
        }
    }
}
