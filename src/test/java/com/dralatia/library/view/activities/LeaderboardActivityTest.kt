/*
 * Tests the range leaderboard screens with the StandInApp rule's app and back end. The first test
 * records a long-drive session for the signed-up player and reaches LeaderboardActivity through
 * Home's range details. It then changes location, period and group in turn, reading the long-drive
 * card's rank after each change through longDriveRank. The location modal's result is fed back
 * with receiveResult, the segmented switches get synthetic taps, and the group wheel is set by
 * reflection before confirming. The second test checks that recreating the activity drops the open
 * group picker.
 */
package com.dralatia.library.view.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.google.android.material.appbar.MaterialToolbar
import app.data.StandInApp
import app.data.waitFor
import com.dralatia.library.R
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.model.RangeLeaderboardLocation
import java.time.Duration
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import app.dralatia.mappers.LeaderboardGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from

/**
 * A range's leaderboards, from the program's start: Home's range details, whose Leaderboard button
 * starts LeaderboardActivity on that range; its page (LeaderboardFragment) shows the player's rank
 * per game mode from the back end's scores, by location, period and group.
 */
@RunWith(RobolectricTestRunner::class)
class LeaderboardActivityTest {
    /**
     * This rule gives each test a fresh app and back end; backEnd.app is the application the pages
     * run in.
     */
    @get:Rule val backEnd = StandInApp()
    private val app = backEnd.app

    /**
     * Pulls started intents from the activity until one names page's class, discarding any before
     * it. generateSequence stops at the first null, so waitFor retries until the wanted intent
     * shows up, and the !! fails the test if it never does.
     */
    private fun <T : Activity> started(from: Activity, page: Class<T>) = waitFor {
        generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == page.name }
    }!!

    /** A tap on a segmented switch's option. */
    private fun tap(option: View) {
        // Sends a down and then an up at (1, 1) inside the option, both with zero times, which the
        // switch receives as a tap.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) option.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        // Half a second of main-looper time lets the switch's posted work, and any reload it
        // starts, run before the next read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** The long drive card's rank, once it reads [expected] (else as it reads). */
    private fun longDriveRank(page: Activity, expected: String): String? {
        val list = page.findViewById<RecyclerView>(R.id.item_list)
        // Finds the card among the currently attached rows by its title, the long-drive mode's
        // name. Returns null if that card isn't laid out.
        val rank = {
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.leaderboard_card_title).text == app.getString(GameMode.LONG_DRIVE.nameResId) }
                ?.findViewById<TextView>(R.id.leaderboard_card_rank)?.text?.toString()
        }
        // If waitFor never sees expected, the current text is returned instead, so a failing
        // assertEquals shows what the card actually reads.
        return waitFor { rank()?.takeIf { it == expected } } ?: rank()
    }

    /**
     * Ann drove 250 at Springfield today: among its all-time scores she is second (LongHitter drove
     * 287.5); on the global leaderboard, picked in the location picker, third (FairwayFinder's 301
     * at Harbour Range); of today's, first. She then picks the men's group, where she has no rank.
     */
    @Test
    fun aRangesLeaderboardShowsMyRankByLocationAndPeriod() {
        val details = springfieldDetailsFromHome(backEnd)
        // The signed-up player's token from "MyPref" tells the server whose session it records.
        val token = app.getSharedPreferences("MyPref", 0).getString("com.dralatia.community.userToken", null)!!
        // The timestamp is now, without nanoseconds, in ISO offset format, so the score falls in
        // today's period. internalRangeId 101 matches the internal id in the override location
        // checked below.
        backEnd.server.recordGameSession(token, mapOf("internalId" to 1, "internalRangeId" to 101, "timestamp" to OffsetDateTime.now().withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
            "gameMode" to GameMode.LONG_DRIVE.serverId, "score" to 250.0, "shots" to emptyList<Any>()))
        // The details page's name is awaited before its Leaderboard button is clicked. The started
        // intent becomes the value of the use block.
        val leaderboard = ActivityScenario.launch<RangeDetailActivity>(details).use { scenario ->
            lateinit var page: RangeDetailActivity
            scenario.onActivity { page = it }
            waitFor { page.findViewById<TextView>(R.id.range_name).text.takeIf { it.isNotEmpty() } }
            page.findViewById<Button>(R.id.leaderboard_button).performClick()
            started(page, LeaderboardActivity::class.java)
        }
        // The range travels in the intent as a parcelable override location holding its name, id,
        // internal id and country.
        assertEquals(RangeLeaderboardLocation("Springfield Driving Range", "r-101", 101, "US"),
            leaderboard.getParcelableExtra<RangeLeaderboardLocation>("override_location"))

        ActivityScenario.launch<LeaderboardActivity>(leaderboard).use { scenario ->
            lateinit var page: LeaderboardActivity
            scenario.onActivity { page = it }
            // This rank comes from the range's all-time scores, before any option is changed.
            assertEquals("#2", longDriveRank(page, "#2"))
            // The page's menu in the toolbar: Check out games opens the games.
            val menu = page.findViewById<MaterialToolbar>(R.id.toolbar_main).menu
            // waitFor retries until the item exists in the toolbar's menu, then its title is
            // compared.
            assertEquals(app.getString(R.string.leaderboard_check_out_games), waitFor { menu.findItem(R.id.go_to_check_out_games) }?.title)
            // performIdentifierAction runs the item as a tap would, and the page must then start
            // CheckOutGamesActivity.
            menu.performIdentifierAction(R.id.go_to_check_out_games, 0)
            started(page, CheckOutGamesActivity::class.java)

            page.findViewById<View>(R.id.leaderboard_location).performClick()
            val picker = started(page, LocationSelectorModalActivity::class.java)
            ActivityScenario.launch<LocationSelectorModalActivity>(picker).use { pickerScenario ->
                lateinit var modal: LocationSelectorModalActivity
                pickerScenario.onActivity { modal = it }
                // Taps the first option of the options row, then waits for the country list's All
                // countries row to be bound and clicks it; the modal then holds RESULT_OK.
                tap(modal.findViewById<LinearLayout>(R.id.options_row).getChildAt(0))
                val list = modal.findViewById<RecyclerView>(R.id.location_country_list)
                waitFor { (0 until list.childCount).map { list.getChildAt(it) }
                    .firstOrNull { it.findViewById<TextView>(R.id.title)?.text == app.getString(R.string.all_countries) } }!!.performClick()
                assertEquals(Activity.RESULT_OK, shadowOf(modal).resultCode)
            }
            // The picker's result is handed back to the page by hand, with an empty intent, as if
            // the modal had finished.
            shadowOf(page).receiveResult(picker, Activity.RESULT_OK, Intent())
            assertEquals("#3", longDriveRank(page, "#3"))

            // The first child of the period picker is the option that limits scores to today's.
            val day = page.findViewById<View>(R.id.leaderboard_period).findViewById<LinearLayout>(R.id.time_period_picker_container).getChildAt(0)
            tap(day)
            assertEquals("#1", longDriveRank(page, "#1"))

            page.findViewById<View>(R.id.leaderboard_group).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The leaderboard page is the first child of the activity's first fragment. The group
            // picker is held among its child fragments under the tag "dialog".
            val leaderboardPage = page.supportFragmentManager.fragments.first().childFragmentManager.fragments.first()
            val groups = leaderboardPage.childFragmentManager.findFragmentByTag("dialog")!!.requireView()
            val wheel = groups.findViewById<NumberPicker>(R.id.picker_select_number)
            // NumberPicker's setValueInternal with true notifies the value listener, as scrolling
            // the wheel would. Value 1 turns out to be the men's group, as the assertion below
            // checks.
            ReflectionHelpers.callInstanceMethod<Unit>(wheel, "setValueInternal", from(Int::class.java, 1), from(Boolean::class.java, true))
            groups.findViewById<View>(R.id.picker_confirm_btn).performClick()
            val group = page.findViewById<View>(R.id.leaderboard_group).findViewById<TextView>(R.id.nameView)
            // The group's name changes after confirm, so it is polled until it reads the men's
            // label.
            assertEquals(app.getString(R.string.leaderboard_group_men), waitFor { group.text.takeIf { it == app.getString(R.string.leaderboard_group_men) } })
            // Ann gave no gender: the men's leaderboard has no score of hers.
            assertEquals("--", longDriveRank(page, "--"))

            // The long drive card opens that mode's scoreboard for the men's group the page shows.
            val list = page.findViewById<RecyclerView>(R.id.item_list)
            (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.leaderboard_card_title)?.text == app.getString(GameMode.LONG_DRIVE.nameResId) }.performClick()
            // Tapping the card starts ScoreboardActivity; its extras carry the game mode and the
            // group shown.
            val scoreboard = started(page, ScoreboardActivity::class.java)
            assertEquals(listOf(GameMode.LONG_DRIVE, LeaderboardGroup.MEN),
                listOf(scoreboard.getSerializableExtra("GameMode"), scoreboard.getSerializableExtra("leaderboard_group")))
        }
    }

    /** The group picker is open when the page is made again (the device turns): the page comes back, the picker closed. */
    @Test
    fun theGroupPickerClosesWhenThePageIsMadeAgain() {
        // Only a signed-up user is needed here; the page is launched with no range override.
        backEnd.signUp()
        ActivityScenario.launch(LeaderboardActivity::class.java).use { scenario ->
            lateinit var page: LeaderboardActivity
            scenario.onActivity { page = it }
            val leaderboardPage = { page.supportFragmentManager.fragments.first().childFragmentManager.fragments.first() }
            // waitFor returns the group control once it exists, and clicking it opens the picker
            // dialog.
            waitFor { page.findViewById<View>(R.id.leaderboard_group) }!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertNotNull(leaderboardPage().childFragmentManager.findFragmentByTag("dialog"))

            // recreate destroys and rebuilds the activity as a configuration change would, so page
            // is fetched again below.
            scenario.recreate()
            scenario.onActivity { page = it }
            shadowOf(Looper.getMainLooper()).idle()
            // The rebuilt page's child fragments no longer hold the dialog.
            assertNull(leaderboardPage().childFragmentManager.findFragmentByTag("dialog"))
        }
    }
}
