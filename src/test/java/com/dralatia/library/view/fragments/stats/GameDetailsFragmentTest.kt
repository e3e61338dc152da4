package com.dralatia.library.view.fragments.stats

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.data.StandInApp
import app.data.waitFor
import app.gamestats.AssessmentDetailsToGameDetailsAction
import com.dralatia.library.R
import com.dralatia.library.enums.AssessmentCategory
import com.dralatia.library.enums.GameMode
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stats.idle
import stats.onMainScreen
import stats.page

/**
 * One session's details (GameDetailsFragment on GameStatsViewModel, from the app's DI) on the main
 * screen, opened with the arguments an assessment's category row sends (AssessmentDetailsToGameDetailsAction;
 * the assessment page itself is not in the build yet, so the test opens the destination with them).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class GameDetailsFragmentTest {
    @get:Rule
    val standIn = StandInApp()

    private fun shot(index: Int, total: Double, type: Int, surface: Int) = mapOf(
        "guid" to "s$index", "gameReportIndex" to index, "isHidden" to false, "total" to total, "carry" to total - 20,
        "flatCarry" to total - 25, "ballSpeed" to 60.0, "launchAngle" to 12.0, "landingAngle" to 40.0, "curve" to 0.0,
        "height" to 30.0, "hangTime" to 6.0, "nearTarget" to null, "internalId" to index, "userClubGuid" to null,
        "clubType" to "driver", "shotType" to type, "landingSurface" to surface, "distanceToPin" to 12.0)

    /** Ann's assessment on the back end: two drives (one on the fairway, one in the rough) and an approach. */
    private fun assess() {
        standIn.signUp()
        val prefs = standIn.services.sharedPreferences()
        prefs.edit().putBoolean("accepts_latest_privacy_policy", true).commit()
        standIn.server.recordGameSession(prefs.getString("com.dralatia.community.userToken", null)!!, mapOf(
            "guid" to "assessment1", "internalId" to 7, "internalRangeId" to 101, "timestamp" to "2024-05-04T10:00:00+02:00",
            "gameMode" to GameMode.ASSESSMENT.serverId, "score" to 70.0, "referenceHcp" to 12.4, "hasLaunchMonitorStats" to true,
            "shots" to listOf(shot(1, 262.0, 0, 1), shot(2, 90.0, 1, 0), shot(3, 240.0, 0, 2))))
    }

    @Test
    fun anAssessmentsDrivingDetailsShowItsDrives() {
        assess()
        onMainScreen { host ->
            val action = AssessmentDetailsToGameDetailsAction("Driving", GameMode.ASSESSMENT.serverId, "assessment1", AssessmentCategory.DRIVING)
            host.navController.navigate(R.id.gameDetails, action.arguments)
            idle()
            val page = host.page<GameDetailsFragment>()!!
            val view = waitFor { page.view?.takeIf { it.findViewById<RecyclerView>(R.id.shotsRecycler).childCount == 2 } }!!
            val shots = view.findViewById<RecyclerView>(R.id.shotsRecycler)
            assertEquals(listOf("262", "240"), (0 until shots.childCount).map { shots.getChildAt(it).findViewById<TextView>(R.id.shotTotal).text.toString() })
            assertEquals("SCORE HISTORY (HCP 12.4)", (host.requireActivity() as AppCompatActivity).supportActionBar?.title)
            val stats = view.findViewById<LinearLayout>(R.id.statsContainer)
            assertEquals(listOf("Fairways kept" to "1/2", "Total" to "251 m"), (0 until stats.childCount).map { stats.getChildAt(it) }.map {
                it.findViewById<TextView>(R.id.titleText).text.toString() to it.findViewById<TextView>(R.id.scoreText).text.toString()
            })
            assertEquals(View.VISIBLE, view.visibility)
        }
    }
}
