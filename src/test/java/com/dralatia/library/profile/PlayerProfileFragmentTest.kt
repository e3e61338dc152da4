package com.dralatia.library.profile

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import app.data.StandInApp
import androidx.recyclerview.widget.RecyclerView
import app.model.SkillLevelSkill
import com.dralatia.library.service.api.user.models.LoginRequest
import com.dralatia.library.view.customViews.NegativeValueNumberPicker
import com.dralatia.library.view.dialogs.EnterHandicapDialog
import com.dralatia.library.view.fragments.onboarding.completeprofile.skilllevel.EditProfileSelectSkillLevelFragment
import com.dralatia.library.view.model.SkillLevel
import org.threeten.bp.OffsetDateTime
import com.dralatia.library.R
import com.dralatia.library.enums.GameMode
import com.dralatia.library.service.api.stats.models.AddUserClubRequest
import com.dralatia.library.view.activities.MainNavigationActivity
import app.data.waitFor
import app.api.ClubApiService
import com.dralatia.library.view.fragments.stats.GameStatsOverviewFragment
import com.dralatia.library.view.fragments.stats.MyStatsFragment
import com.dralatia.library.view.bravalor.AllClubsFragment
import com.dralatia.library.profile.completeProfile.ui.CompleteProfileCoordinatorFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import events.ComposeScreen
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stats.idle
import stats.onMainScreen
import stats.page

/** The player profile: the main screen's stats tab, from the program's start, against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h4000dp")
class PlayerProfileFragmentTest {
    @get:Rule val backEnd = StandInApp()

    @After fun flagsOff() { FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("my_bag_shortcut_enabled" to false, "community_enabled" to false)) }

    /**
     * Ann (handicap 12.4, which the back end holds as 12; two clubs in her bag, games at range 101 on the back end) opens the stats
     * tab: it shows her name, skill and handicap, the ranges she visited, her last range, her highlights and her clubs; its My stats
     * row opens the stats page.
     */
    @Test
    fun theStatsTabShowsThePlayersProfileAndOpensMyStats() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("my_bag_shortcut_enabled" to true))
        val ann = backEnd.signUpWithCompleteProfile()
        runBlocking { backEnd.services.userRepository().updateSkillLevel(StandInApp.EMAIL, BigDecimal("12.4")) }.getOrThrow()
        val clubs = ann.api(ClubApiService::class.java, "")
        runBlocking {
            clubs.addUserClub(AddUserClubRequest("driver", "big stick"))
            clubs.addUserClub(AddUserClubRequest("7i", "seven"))
        }
        fun play(mode: GameMode, timestamp: String) = backEnd.server.recordGameSession(ann.token!!, mapOf("internalId" to 1,
            "internalRangeId" to 101, "displayName" to null, "timestamp" to timestamp, "gameMode" to mode.serverId, "score" to 41.0,
            "shots" to emptyList<Any>()))
        play(GameMode.POINTS_GAME, "2024-05-01T10:00:00+02:00")
        play(GameMode.MY_PRACTICE, "2024-05-02T10:00:00+02:00")

        onMainScreen { host ->
            host.requireActivity().findViewById<View>(R.id.nav_stats).performClick()
            idle()
            assertNotNull(host.page<PlayerProfileFragment>())
            val screen = ComposeScreen(host)
            screen.awaitUntil { screen.shows("Ranges visited: 1") && screen.shows("My bag: 2 clubs") &&
                screen.nodes().any { screen.text(it).startsWith("Last visit: Springfield Driving Range") } }
            assertTrue(screen.shows("ann"))
            assertTrue(screen.shows("Intermediate • Handicap 12"))
            assertTrue(screen.shows("Range visits"))
            // No assessment yet: the sample's insights.
            assertTrue(screen.shows("Sample insights") && screen.shows("APPROACHES 50–100 m"))
            screen.click("My stats")
            assertNotNull(host.page<MyStatsFragment>())
        }
    }

    /**
     * Ann's assessment (best score 71.6, performance handicap -12.25, one insight) on the stats tab: her best score, her handicap
     * (below -10: a star), her insight, whose details open on a tap; a tap on her handicap explains that it is below -10 (her
     * average, not her best score), More stats opens her assessments' list.
     */
    @Test
    fun theStatsTabShowsTheAssessment() {
        val ann = backEnd.signUpWithCompleteProfile()
        val insight = mapOf("header" to "approaches_buckets", "headerArgs" to listOf("50", "100"), "insight" to "insights_pin_offset_1",
            "insightArgs" to listOf("insights_left"), "insightDetails" to "insights_green_hits", "success" to false)
        backEnd.server.recordGameSession(ann.token!!, mapOf("internalId" to 1, "internalRangeId" to 101, "displayName" to null,
            "timestamp" to "2024-05-02T10:00:00+02:00", "gameMode" to GameMode.ASSESSMENT.serverId, "score" to 71.6, "teeId" to "white",
            "performanceHcp" to -12.25, "shots" to emptyList<Any>(), "insights" to listOf(insight)))

        onMainScreen { host ->
            host.requireActivity().findViewById<View>(R.id.nav_stats).performClick()
            val screen = ComposeScreen(host)
            screen.awaitUntil { screen.shows("72") }
            assertTrue(screen.shows("★") && !screen.shows("Sample insights") && !screen.shows("You hit few greens from here."))
            screen.click("APPROACHES 50–100 m, Your approaches miss the pin to the left.")
            screen.awaitUntil { screen.shows("You hit few greens from here.") }
            screen.click("★, Avg. performance handicap")
            assertEquals("Your performance handicap is below -10, past the end of the scale.", screen.dialog()!!.requireArguments().getString("argumentMessage"))
            screen.dialog()!!.dismiss()
            screen.click("More stats")
            val list = waitFor { host.page<GameStatsOverviewFragment>()?.view?.findViewById<RecyclerView>(R.id.item_list)?.takeIf { it.childCount == 2 } }!!
            assertEquals("72 pts", list.getChildAt(1).findViewById<TextView>(R.id.session_score).text.toString())
        }
    }

    /**
     * Before a first visit the last-visit card is the placeholder (dashes and a message); a tap on Ann's handicap opens the handicap
     * dialog there; the handicap she saves (9.0) is stored and shown, and the new level is announced.
     */
    @Test
    fun aTapOnTheHandicapEditsIt() {
        backEnd.signUpWithCompleteProfile()
        runBlocking { backEnd.services.userRepository().updateSkillLevel(StandInApp.EMAIL, BigDecimal("12.4")) }.getOrThrow()
        onMainScreen { host ->
            host.requireActivity().findViewById<View>(R.id.nav_stats).performClick()
            val screen = ComposeScreen(host)
            screen.awaitUntil { screen.shows("Intermediate • Handicap 12") }
            assertTrue(screen.shows("- shots traced, - games played") && screen.shows("No range visit yet"))
            screen.click("Intermediate • Handicap 12")
            val dialog = waitFor { host.childFragmentManager.fragments.filterIsInstance<EnterHandicapDialog>().firstOrNull()?.view }!!
            dialog.findViewById<NegativeValueNumberPicker>(R.id.picker_whole).value = 9 + 10
            dialog.findViewById<NegativeValueNumberPicker>(R.id.picker_tenths).value = 0
            dialog.findViewById<View>(R.id.button_save).performClick()
            screen.awaitUntil { screen.shows("Advanced • Handicap 9") }
            val message = host.requireActivity().findViewById<TextView>(R.id.loading_message)
            assertEquals("Your skill level has changed", waitFor { message.text.toString().takeIf { it.isNotEmpty() && message.isShown } })
            assertEquals(9, runBlocking { backEnd.services.userRepository().userApi.login(LoginRequest(StandInApp.EMAIL, StandInApp.PASSWORD)) }
                .result!!.user.skill?.handicap)
        }
    }

    /** A tap on Ann's skill level (Novice) opens the level picker on it; the level she picks there is stored. */
    @Test
    fun aTapOnTheSkillLevelOpensItsPicker() {
        backEnd.signUpWithCompleteProfile()
        runBlocking { backEnd.services.userRepository().updateSkill(StandInApp.EMAIL, SkillLevelSkill(SkillLevel.NOVICE, OffsetDateTime.now())) }.getOrThrow()
        onMainScreen { host ->
            host.requireActivity().findViewById<View>(R.id.nav_stats).performClick()
            val screen = ComposeScreen(host)
            screen.awaitUntil { screen.shows("Novice") }
            screen.click("Novice")
            val page = host.page<EditProfileSelectSkillLevelFragment>()!!
            assertEquals(SkillLevel.NOVICE, page.requireArguments().getParcelable<SkillLevel>("skill_level"))
            val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
            waitFor { list.findViewHolderForAdapterPosition(SkillLevel.INTERMEDIATE.ordinal) }!!.itemView.performClick()
            val save = page.requireView().findViewById<View>(R.id.button)
            waitFor { save.isActivated.takeIf { !it } }
            save.performClick()
            val stored = waitFor {
                runBlocking { backEnd.services.userRepository().userApi.login(LoginRequest(StandInApp.EMAIL, StandInApp.PASSWORD)) }
                    .result!!.user.skill?.skillLevel.takeIf { it == SkillLevel.INTERMEDIATE.name }
            }
            assertEquals(SkillLevel.INTERMEDIATE.name, stored)
        }
    }

    /** The header's All clubs opens the stats of all Ann's clubs. */
    @Test
    fun theHeadersAllClubsOpensTheClubsStats() {
        backEnd.signUpWithCompleteProfile()
        onMainScreen { host ->
            host.requireActivity().findViewById<View>(R.id.nav_stats).performClick()
            val screen = ComposeScreen(host)
            screen.awaitUntil { screen.button("All clubs") != null }
            screen.click("All clubs")
            assertEquals("All clubs", host.page<AllClubsFragment>()!!.requireArguments().getString("title"))
        }
    }

    /** Ann, just signed up, has her profile to complete: the stats tab's completion prompt opens the completion. */
    @Test
    fun theCompletionPromptOpensTheCompletion() {
        backEnd.signUp()
        onMainScreen { host ->
            host.requireActivity().findViewById<View>(R.id.nav_stats).performClick()
            val screen = ComposeScreen(host)
            val prompt = { screen.nodes().firstOrNull { it.config.contains(SemanticsActions.OnClick) && screen.text(it).startsWith("Profile complete: ") } }
            screen.awaitUntil { prompt() != null }
            screen.click(prompt()!!)
            assertNotNull(host.page<CompleteProfileCoordinatorFragment>())
        }
    }

    /** With community_enabled on, the stats tab's share item shares the link of Ann's public profile. */
    @Test
    fun theShareItemSharesTheProfilesLink() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("community_enabled" to true))
        backEnd.signUpWithCompleteProfile()
        onMainScreen { host ->
            val activity = host.requireActivity()
            activity.findViewById<View>(R.id.nav_stats).performClick()
            idle()
            val menu = (activity as MainNavigationActivity).toolbar()!!.menu
            assertNotNull(waitFor { menu.findItem(R.id.menu_profile_coach_button)?.takeIf { it.isVisible } })
            shadowOf(activity).clickMenuItem(R.id.menu_profile_coach_button)
            idle()
            val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            val id = backEnd.services.sharedPreferences().getString("id", null)
            assertEquals("${backEnd.server.baseUrl}app/user?userid=$id", shared.getStringExtra(Intent.EXTRA_TEXT))
        }
    }
}
