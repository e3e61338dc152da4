package com.dralatia.library.view.bravalor

import android.os.SystemClock
import android.view.MotionEvent
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.recyclerview.widget.RecyclerView
import app.api.ClubApiService
import app.data.StandInApp
import app.leaderboard.ClubAdapter
import app.leaderboard.ClubListItem
import app.data.waitFor
import app.dialog.ConfirmDialogFragment
import com.dralatia.library.R
import com.dralatia.library.enums.GameMode
import com.dralatia.library.service.api.stats.models.AddUserClubRequest
import com.dralatia.library.view.activities.AddClubActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stats.onMainScreen
import stats.openMyPractice

/** The bag (My Practice), reached from the program's start through the stats tab, against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class AllClubsFragmentTest {
    @get:Rule
    val backEnd = StandInApp()

    /** The bag's rows as shown: each club's name and its type (the nickname). */
    private fun rows(page: AllClubsFragment, count: Int) = waitFor {
        page.view?.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.childCount == count }
            ?.let { list -> (0 until count).map { list.getChildAt(it) } }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The resource an image view shows. */
    private fun View.icon(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId

    private fun shot(index: Int, club: String, flatCarry: Double, total: Double, hidden: Boolean = false) = mapOf(
        "guid" to "s$index", "gameReportIndex" to index, "isHidden" to hidden, "total" to total, "carry" to flatCarry + 5,
        "flatCarry" to flatCarry, "ballSpeed" to 60.0, "launchAngle" to 12.0, "landingAngle" to 40.0, "curve" to 0.0,
        "height" to 30.0, "hangTime" to 6.0, "nearTarget" to null, "internalId" to index, "userClubGuid" to club, "clubType" to "driver")

    /**
     * Ann, with a driver and a 7 iron in her bag on the back end and a My Practice session of three driver
     * shots (one hidden), opens the stats tab from the program's start and taps its My Practice row:
     * [block] gets the bag once it shows both clubs, and her clubs on the back end.
     */
    private fun onBag(block: (AllClubsFragment, ClubApiService) -> Unit) {
        val ann = backEnd.signUpWithCompleteProfile()
        val clubs = ann.api(ClubApiService::class.java, "")
        val driver = runBlocking {
            clubs.addUserClub(AddUserClubRequest("driver", "big stick")).also { clubs.addUserClub(AddUserClubRequest("7i", "seven")) }
        }.result!!.club.guid
        backEnd.server.recordGameSession(ann.token!!, mapOf("internalId" to 1, "internalRangeId" to 101, "displayName" to null,
            "timestamp" to "2024-05-02T10:00:00+02:00", "gameMode" to GameMode.MY_PRACTICE.serverId, "score" to 0.0,
            "shots" to listOf(shot(1, driver, 200.0, 230.0), shot(2, driver, 220.0, 250.0), shot(3, driver, 100.0, 300.0, hidden = true))))

        onMainScreen { host ->
            val page = host.openMyPractice()
            rows(page, 2)!!
            block(page, clubs)
        }
    }

    private fun backEndClubs(clubs: ClubApiService) =
        runBlocking { clubs.getUserClubs() }.result!!.userClubs.map { it.nickname to it.isHidden }

    @Test
    fun myPracticeOpensTheBagWhereAClubIsRemoved() = onBag { page, clubs ->
        // The back end's clubs, by name and nickname; the visit is counted.
        assertEquals(listOf("Driver" to "Big stick", "7 Iron" to "Seven"),
            rows(page, 2)!!.map { it.text(R.id.clubNameText) to it.text(R.id.clubTypeText) })
        assertEquals(1, backEnd.services.sharedPreferences().getInt("visit_my_practice", 0))

        // Edit, then the driver's delete button, and the dialog's Delete.
        shadowOf(page.requireActivity()).clickMenuItem(R.id.action_edit)
        val delete = rows(page, 2)!![0].findViewById<View>(R.id.touchArea)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            delete.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 1f, 1f, 0))
        }
        val dialog = waitFor { page.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull()?.view }!!
        dialog.findViewById<View>(R.id.blue_button).performClick()

        assertEquals(listOf("Seven"), rows(page, 1)?.map { it.text(R.id.clubTypeText) })
        assertEquals(listOf("seven" to false), backEndClubs(clubs))
    }

    /**
     * The driver shows the back end's average of its shown shots' flat carry, and after the carry/total toggle
     * their total distance; the choice is stored for the next visit. A club switched off while editing is hidden
     * once editing ends, on the back end too.
     */
    @Test
    fun theBagSwitchesToTotalDistanceAndHidesAClub() = onBag { page, clubs ->
        assertEquals("210 m", rows(page, 2)!![0].text(R.id.distanceText))
        page.requireView().findViewById<View>(R.id.total_distance_button).performClick()
        assertEquals("CLUBS BY TOTAL DISTANCE", page.requireView().findViewById<TextView>(R.id.header_text).text.toString())
        assertEquals("240 m", waitFor { rows(page, 2)!![0].text(R.id.distanceText).takeIf { it != "210 m" } })
        assertEquals(1, backEnd.services.sharedPreferences().getInt("pref_score_type", 0))

        shadowOf(page.requireActivity()).clickMenuItem(R.id.action_edit)
        rows(page, 2)!![0].findViewById<View>(R.id.favoritesSwitch).performClick()
        shadowOf(page.requireActivity()).clickMenuItem(R.id.action_edit)

        assertEquals(listOf("Seven"), rows(page, 1)?.map { it.text(R.id.clubTypeText) })
        assertEquals(listOf("big stick" to true, "seven" to false), waitFor { backEndClubs(clubs).takeIf { it[0].second } })
    }

    /** A list's rows once it shows [count] of them. */
    private fun listRows(root: View, id: Int, count: Int) = waitFor {
        root.findViewById<RecyclerView>(id)?.takeIf { it.childCount == count }?.let { list -> (0 until count).map { list.getChildAt(it) } }
    }

    /**
     * The bag's add button opens the add-club form: the category row lists the back end's categories,
     * each with its kind's icon, Iron lists its club types, 7 Iron (the row shows Iron's icon) and a nickname are saved, and the new club is on the back end,
     * in the club table and in the bag.
     */
    @Test
    fun theAddButtonAddsTheChosenClub() = onBag { page, clubs ->
        page.requireView().findViewById<View>(R.id.fab_add).performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        ActivityScenario.launch<AddClubActivity>(intent).use { scenario ->
            lateinit var activity: AddClubActivity
            scenario.onActivity { activity = it }
            val form = activity.window.decorView
            waitFor { form.findViewById<View>(R.id.save_email).takeIf { it.hasOnClickListeners() } }!!
            form.findViewById<View>(R.id.club_category_row).performClick()
            val categories = listRows(form, R.id.club_category_list, 2)!!
            assertEquals(listOf("Wood", "Iron"), categories.map { it.text(R.id.title_view) })
            assertEquals(listOf(R.drawable.ic_club_wood, R.drawable.ic_club_iron), categories.map { it.icon(R.id.score_type_icon) })
            categories[1].performClick()
            val iron = listRows(form, R.id.club_type_list, 2)!!.first { it.text(R.id.title_view) == "7 Iron" }
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                iron.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 1f, 1f, 0))
            }
            assertEquals("Iron", form.text(R.id.loading_message))
            assertEquals(R.drawable.ic_club_iron, form.icon(R.id.club_category_icon))
            form.findViewById<EditText>(R.id.club_nickname_input).setText("my seven")
            form.findViewById<View>(R.id.save_email).performClick()

            waitFor { activity.takeIf { it.isFinishing } }!!
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        }
        assertEquals(listOf("big stick", "seven", "my seven"), waitFor { runBlocking { clubs.getUserClubs() }.result!!.userClubs.map { it.nickname }.takeIf { it.size == 3 } })
        assertEquals("7 Iron", runBlocking { backEnd.services.statsRepository().observeClubs().first() }.single { it.nickname == "my seven" }.displayName)
        val bag = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("big stick", "my seven", "seven"), waitFor {
            ((bag.adapter as ClubAdapter).differ.currentList as List<ClubListItem>).map { it.club.nickname!! }.sorted().takeIf { it.size == 3 }
        })
    }
}
