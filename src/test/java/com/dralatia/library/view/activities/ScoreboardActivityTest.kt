/*
 * Robolectric tests that open a game mode's scoreboard against the StandInApp back end and check
 * what it lists. Every test that opens the scoreboard gets its intent from scoreboardOf, which
 * walks Home's range details to the leaderboards page and copies that page's override location.
 * Views load asynchronously, so each check polls with waitFor and forces list layout on every
 * poll. Course and setting picks go through CourseSpecifierActivity, whose result the test hands
 * back to the scoreboard by hand. The last two tests cover the assessment info popover, first from
 * the scoreboard's toolbar and then on its own across a recreate.
 */
package com.dralatia.library.view.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import org.robolectric.Robolectric
import app.data.StandInApp
import app.data.waitFor
import app.dralatia.mappers.LeaderboardGroup
import app.dralatia.mappers.TimePeriod
import app.gamestats.AssessmentInfoPopoverArgs
import com.dralatia.library.R
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.customViews.CustomBoxedSwitch
import com.dralatia.library.view.customViews.NoDataView
import com.dralatia.library.view.fragments.stats.AssessmentInfoPopover
import com.dralatia.library.view.helpers.DistanceType
import com.dralatia.library.view.model.RangeLeaderboardLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * A game mode's scoreboard, from the program's start: Home's range details -> Leaderboard; the
 * leaderboards page's row of a mode (LeaderboardFragment) starts the scoreboard
 * with the intent built here as that page builds it.
 */
@RunWith(RobolectricTestRunner::class)
class ScoreboardActivityTest {
    /**
     * JUnit builds a new test instance per test, so each test gets its own back end; its app,
     * server and services are all used below.
     */
    @get:Rule val backEnd = StandInApp()

    /**
     * nextStartedActivity removes intents from the queue, so intents for other classes are dropped
     * on the way; waitFor retries until one for page appears, and the !! fails the test if none
     * does.
     */
    private fun started(from: Activity, page: String) = waitFor {
        generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == page }
    }!!

    /** Springfield's leaderboards page -> a mode's row: LeaderboardFragment's GoToScoreboard intent. */
    private fun scoreboardOf(mode: GameMode): Intent {
        // The range details intent as Home starts it for Springfield.
        val details = springfieldDetailsFromHome(backEnd)
        // use closes the details scenario once the block's value, the leaderboards intent, is
        // taken.
        val leaderboards = ActivityScenario.launch<RangeDetailActivity>(details).use { scenario ->
            lateinit var page: RangeDetailActivity
            scenario.onActivity { page = it }
            // Waiting for a non-empty range name makes sure the details have loaded before the
            // leaderboard button is tapped.
            waitFor { page.findViewById<TextView>(R.id.range_name).text.takeIf { it.isNotEmpty() } }
            page.findViewById<Button>(R.id.leaderboard_button).performClick()
            started(page, LeaderboardActivity::class.java.name)
        }
        // Only override_location comes from the leaderboards page; mode, ALL_TIME and ALL are
        // fixed here, and the period's key is TimePeriod's simple class name.
        return Intent(backEnd.app, ScoreboardActivity::class.java).putExtra("GameMode", mode)
            .putExtra(TimePeriod::class.java.simpleName, TimePeriod.ALL_TIME).putExtra("leaderboard_group", LeaderboardGroup.ALL)
            .putExtra("override_location", leaderboards.getParcelableExtra<RangeLeaderboardLocation>("override_location"))
    }

    @Test
    fun aModesScoreboardShowsTheScoresTheBackEndHoldsForThePeriodPicked() {
        ActivityScenario.launch<ScoreboardActivity>(scoreboardOf(GameMode.LONG_DRIVE)).use { scenario ->
            scenario.onActivity { page ->
                assertEquals("LONG DRIVE", page.findViewById<TextView>(R.id.titleTextView).text.toString())
                val list = page.findViewById<RecyclerView>(R.id.item_list)
                // Springfield's one long drive (the seed's LongHitter), first place.
                val row = waitFor { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.findViewHolderForAdapterPosition(0) }!!
                // The seed holds only one long drive for this range at this point.
                assertEquals(1, list.adapter!!.itemCount)
                assertEquals("LongHitter", row.itemView.findViewById<TextView>(R.id.player_name).text.toString())
                assertEquals("1", row.itemView.findViewById<TextView>(R.id.player_position).text.toString())
            }
            // Ann drives 250 today, short of LongHitter's older 287.5: the page's Today has her first.
            val token = backEnd.app.getSharedPreferences("MyPref", 0).getString("com.dralatia.community.userToken", null)!!
            // The session is posted with the signed-in user's stored token and a timestamp of now
            // with nanoseconds dropped, so it falls in Today.
            backEnd.server.recordGameSession(token, mapOf("internalId" to 1, "internalRangeId" to 101, "gameMode" to GameMode.LONG_DRIVE.serverId,
                "timestamp" to OffsetDateTime.now().withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME), "score" to 250.0, "shots" to emptyList<Any>()))
            scenario.onActivity { page ->
                val today = page.findViewById<View>(R.id.leaderboard_period).findViewById<ViewGroup>(R.id.time_period_picker_container).getChildAt(0)
                // The period is picked with a dispatched down then up touch at (1,1), not
                // performClick.
                for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) today.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
                // The list reloads after the period change, so the first row is polled until it
                // names Ann.
                awaitFirstPlayer(page, "Ann")
            }
        }
    }

    @Test
    fun anApproachScoreboardNamesThePickedCourse() {
        // The approach course the picker stored (CourseSpecifierActivityTest), read back as the app's approach course row.
        backEnd.services.sharedPreferences().edit().putString("favorite_approach_shot_course_id", "a1").commit()
        ActivityScenario.launch<ScoreboardActivity>(scoreboardOf(GameMode.APPROACH_CHALLENGE)).use { scenario ->
            scenario.onActivity { page ->
                assertEquals("Lakeside Links", waitFor {
                    // takeIf returns null while the name is empty, which keeps waitFor polling.
                    page.findViewById<TextView>(R.id.nameText).text.toString().takeIf { it.isNotEmpty() }
                })
            }
        }
    }

    /** The name in the scoreboard's first row once it is [name]. */
    private fun awaitFirstPlayer(page: ScoreboardActivity, name: String) = waitFor {
        // Layout is forced on each poll so a freshly loaded adapter gets view holders.
        val list = page.findViewById<RecyclerView>(R.id.item_list).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        // Yields the name only when it matches; any other or missing name returns null so waitFor
        // keeps trying, and the !! fails if it never matches.
        list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.player_name)?.text?.takeIf { it == name }
    }!!

    @Test
    fun aPrecisionScoreboardShowsItsSettingsScoresAndItsCourseRowPicksAnother() {
        ActivityScenario.launch<ScoreboardActivity>(scoreboardOf(GameMode.PRECISION)).use { scenario ->
            lateinit var page: ScoreboardActivity
            // page is captured so it can be used outside onActivity by the polling helpers.
            scenario.onActivity { page = it }
            // With none picked, the setting is sixty, and its scores are shown.
            awaitFirstPlayer(page, "SixtyAce")
            // On a precision scoreboard nameText shows the setting rather than a course.
            assertEquals("60", page.findViewById<TextView>(R.id.nameText).text.toString())
            page.findViewById<View>(R.id.scoreboard_course).performClick()
            // Lets delayed main-thread work from the click run before the picker's intent is
            // looked for.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            val pickerIntent = started(page, CourseSpecifierActivity::class.java.name)
            // The picker lists the settings; a tap on ninety stores it.
            ActivityScenario.launchActivityForResult<CourseSpecifierActivity>(pickerIntent).use { pickerScenario ->
                pickerScenario.onActivity { picker ->
                    val list = picker.findViewById<RecyclerView>(R.id.course_specifier_list)
                    // Waiting for position 2 ensures all three settings rows exist; row is the
                    // third, ninety.
                    val row = waitFor { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.findViewHolderForAdapterPosition(2) }!!
                    assertEquals(listOf("30", "60", "90"), (0..2).map { (list.findViewHolderForAdapterPosition(it)!!.itemView as TextView).text.toString() })
                    row.itemView.performClick()
                }
                // The picker finishes with RESULT_OK as soon as a setting is tapped.
                assertEquals(Activity.RESULT_OK, pickerScenario.result.resultCode)
            }
            // The picker's result is not routed to the scoreboard automatically; it is delivered
            // with no data, so the scoreboard must take the pick from what the picker stored.
            shadowOf(page).receiveResult(pickerIntent, Activity.RESULT_OK, null)
            awaitFirstPlayer(page, "NinetyAce")
            assertEquals("90", page.findViewById<TextView>(R.id.nameText).text.toString())
        }
    }

    @Test
    fun aVirtualGolfScoreboardAsksForACourseAndShowsTheScoresOfTheOnePicked() {
        // The courses come with the initial data, which Home stores when it opens.
        ActivityScenario.launch<ScoreboardActivity>(scoreboardOf(GameMode.VIRTUAL_GOLF)).use { scenario ->
            lateinit var page: ScoreboardActivity
            scenario.onActivity { page = it }
            // The back end answers nothing until a course is set: the page says so and opens the course picker.
            val pickerIntent = started(page, CourseSpecifierActivity::class.java.name)
            // The picker is started for the same mode the scoreboard shows.
            assertEquals(GameMode.VIRTUAL_GOLF, pickerIntent.getSerializableExtra("GameMode"))
            // Child 1 of the flipper is the no-data view whose title is checked next.
            assertEquals(1, page.findViewById<ViewFlipper>(R.id.view_flipper).displayedChild)
            assertEquals("Choose a course to see its scores",
                page.findViewById<NoDataView>(R.id.scoreboard_no_data).binding.titleText.text.toString())
            // The picker: the front nine, then Lakeside Links' Forward tee.
            ActivityScenario.launchActivityForResult<CourseSpecifierActivity>(pickerIntent).use { pickerScenario ->
                pickerScenario.onActivity { picker ->
                    val list = picker.findViewById<RecyclerView>(R.id.course_specifier_list)
                    val course = waitFor { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.findViewHolderForAdapterPosition(0) }!!
                    assertEquals("Lakeside Links", course.itemView.findViewById<TextView>(R.id.course_specifier_course_name).text.toString())
                    (picker.findViewById<View>(R.id.course_specifier_hole_switch) as CustomBoxedSwitch).moveShuttle(2, true, true)
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                    course.itemView.findViewById<View>(R.id.course_specifier_course_row).performClick()
                    // The tees appear after the course row is tapped, so the row is relaid out
                    // each poll until a TextView reading Forward exists.
                    val tee = waitFor {
                        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
                        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ViewGroup>(R.id.course_specifier_tees)
                            .children.filterIsInstance<TextView>().firstOrNull { it.text == "Forward" }
                    }!!
                    // The tee is picked with a raw down and up at (0,0), not performClick.
                    tee.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
                    tee.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
                }
                assertEquals(Activity.RESULT_OK, pickerScenario.result.resultCode)
            }
            // As with precision, the OK result carries no data.
            shadowOf(page).receiveResult(pickerIntent, Activity.RESULT_OK, null)
            // The stand-in's virtual golf scores of that course, tee and holes.
            val list = page.findViewById<RecyclerView>(R.id.item_list)
            val row = waitFor { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.findViewHolderForAdapterPosition(0) }!!
            assertEquals(1, list.adapter!!.itemCount)
            assertEquals("FrontNiner", row.itemView.findViewById<TextView>(R.id.player_name).text.toString())
        }
    }

    @Test
    fun aVirtualGolfScoreboardsToolbarIconOpensTheAssessmentInfoInThePlayersUnits() {
        val scoreboard = scoreboardOf(GameMode.VIRTUAL_GOLF)
        // Stored after scoreboardOf and before launch, so the scoreboard reads this distance
        // setting when it starts.
        backEnd.app.getSharedPreferences("MyPref", 0).edit().putInt("distance_type", 3).commit()
        val info = ActivityScenario.launch<ScoreboardActivity>(scoreboard).use { scenario ->
            lateinit var page: ScoreboardActivity
            scenario.onActivity { page = it }
            // The icon is polled until visible, then tapped; the popover's intent is the block's
            // value.
            waitFor { page.findViewById<View>(R.id.scoreboard_action_icon).takeIf { it.visibility == View.VISIBLE } }!!.performClick()
            started(page, AssessmentInfoPopoverActivity::class.java.name)
        }
        // The popover is built with Robolectric from the captured intent; setup runs it through
        // create, start and resume.
        val popover = Robolectric.buildActivity(AssessmentInfoPopoverActivity::class.java, info).setup().get()
        assertEquals("ASSESSMENT", popover.findViewById<TextView>(R.id.title).text.toString())
        // The info text is expected to state the unit as yards.
        assertTrue(popover.findViewById<TextView>(R.id.infoText).text.contains(" in yards."))
        // The toolbar's start button closes the popover.
        popover.findViewById<View>(R.id.toolbar).findViewById<View>(R.id.start_button).performClick()
        assertTrue(popover.isFinishing)
    }

    /** Turned, the assessment info keeps one info page, not a second one over the first. */
    @Test
    fun theAssessmentInfoShowsOnceAfterATurn() {
        // The popover's intent is built directly from its yards arguments, with no scoreboard
        // involved.
        val info = Intent(backEnd.app, AssessmentInfoPopoverActivity::class.java).putExtras(AssessmentInfoPopoverArgs(DistanceType.YARDS).toBundle())
        // recreate rebuilds the activity as a rotation would; only one AssessmentInfoPopover
        // fragment may remain afterwards.
        val popover = Robolectric.buildActivity(AssessmentInfoPopoverActivity::class.java, info).setup().recreate().get()
        assertEquals(1, popover.supportFragmentManager.fragments.count { it is AssessmentInfoPopover })
    }
}
