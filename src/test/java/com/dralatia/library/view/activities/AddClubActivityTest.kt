package com.dralatia.library.view.activities

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.api.ClubApiService
import app.data.StandInApp
import app.data.waitFor
import app.dialog.ConfirmDialogFragment
import com.dralatia.library.R
import com.dralatia.library.enums.GameMode
import com.dralatia.library.service.api.stats.models.AddUserClubRequest
import com.dralatia.library.view.fragments.stats.ClubDetailFragment
import com.dralatia.library.view.model.Club
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stats.idle
import stats.onMainScreen
import stats.openMyPractice
import stats.page

/** The add-club form's checks before it saves (the form as the bag's add button opens it). */
@RunWith(RobolectricTestRunner::class)
class AddClubActivityTest {
    @get:Rule
    val backEnd = StandInApp()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The form, once the clubs of the club table are loaded; [block] gets it and its screen. */
    private fun onForm(intent: Intent = Intent(RuntimeEnvironment.getApplication(), AddClubActivity::class.java), block: (AddClubActivity, View) -> Unit) =
        ActivityScenario.launch<AddClubActivity>(intent).use { scenario ->
        lateinit var activity: AddClubActivity
        scenario.onActivity { activity = it }
        val form = activity.window.decorView
        waitFor { form.findViewById<View>(R.id.save_email).takeIf { it.hasOnClickListeners() } }!!
        block(activity, form)
    }

    /** Irons' 7 Iron, picked through the category row. */
    private fun pickSevenIron(form: View) {
        form.findViewById<View>(R.id.club_category_row).performClick()
        waitFor { form.findViewById<RecyclerView>(R.id.club_category_list).takeIf { it.childCount == 2 } }!!.getChildAt(1).performClick()
        val iron = waitFor { form.findViewById<RecyclerView>(R.id.club_type_list).takeIf { it.childCount == 2 } }!!.getChildAt(0)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            iron.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 1f, 1f, 0))
        }
    }

    private fun backEndNicknames(clubs: ClubApiService) = runBlocking { clubs.getUserClubs() }.result!!.userClubs.map { it.nickname }

    /**
     * A blank nickname marks the nickname (typing clears the mark), a form with no club type marks
     * the category, and neither saves.
     */
    @Test
    fun anIncompleteFormMarksWhatIsMissingAndSavesNothing() {
        val clubs = backEnd.signUpWithCompleteProfile().api(ClubApiService::class.java, "")
        onForm { activity, form ->
            val nicknameError = form.findViewById<View>(R.id.club_nickname_error_text)
            val categoryError = form.findViewById<View>(R.id.club_category_error_text)
            form.findViewById<View>(R.id.save_email).performClick()
            assertEquals(View.VISIBLE, nicknameError.visibility)
            assertEquals(View.GONE, categoryError.visibility)

            form.findViewById<EditText>(R.id.club_nickname_input).setText("   ")
            assertEquals(View.GONE, nicknameError.visibility)
            form.findViewById<View>(R.id.save_email).performClick()
            assertEquals(View.VISIBLE, nicknameError.visibility)

            form.findViewById<EditText>(R.id.club_nickname_input).setText("seven")
            form.findViewById<View>(R.id.save_email).performClick()
            assertEquals(View.VISIBLE, categoryError.visibility)
            assertFalse(activity.isFinishing)
        }
        assertEquals(emptyList<String>(), backEndNicknames(clubs))
    }

    /** A club of the same type and nickname as one in the club table is refused with the app's dialog. */
    @Test
    fun aClubAlreadyInTheBagIsNotAddedAgain() {
        val clubs = backEnd.signUpWithCompleteProfile().api(ClubApiService::class.java, "")
        runBlocking { backEnd.services.statsRepository().refreshClub(Club("", "7i", null, "7 Iron", "seven", 0, false)).getOrThrow() }
        onForm { activity, form ->
            pickSevenIron(form)
            form.findViewById<EditText>(R.id.club_nickname_input).setText("seven")
            form.findViewById<View>(R.id.save_email).performClick()
            val dialog = waitFor { activity.supportFragmentManager.findFragmentByTag("dialog") as ConfirmDialogFragment? }!!
            assertEquals(activity.getString(R.string.club_already_in_bag_title), dialog.requireArguments().getString("argumentTitle"))
            assertFalse(activity.isFinishing)
        }
        assertEquals(listOf("seven"), backEndNicknames(clubs))
    }

    /**
     * The club page's rename (from the program's start: the stats tab, My Practice, the club's row) opens the
     * form on the club: it is renamed on the back end, the form answers OK with the renamed club, and the club
     * page shows the new name.
     */
    @Test
    fun anEditedClubIsRenamedOnTheBackEnd() {
        val ann = backEnd.signUpWithCompleteProfile()
        val clubs = ann.api(ClubApiService::class.java, "")
        runBlocking { clubs.addUserClub(AddUserClubRequest("7i", "seven")) }
        backEnd.server.recordGameSession(ann.token!!, mapOf("internalId" to 1, "internalRangeId" to 101, "displayName" to null,
            "timestamp" to "2024-05-02T10:00:00+02:00", "gameMode" to GameMode.MY_PRACTICE.serverId, "score" to 0.0, "shots" to emptyList<Any>()))
        onMainScreen { host ->
            val bag = host.openMyPractice()
            waitFor { bag.view?.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.childCount == 1 } }!!
                .getChildAt(0).findViewById<View>(R.id.background).performClick()
            host.page<ClubDetailFragment>()!!
            // The rename waits for the page's club.
            val edit = waitFor { shadowOf(host.requireActivity()).run { clickMenuItem(R.id.rename); idle(); nextStartedActivity } }!!
            onForm(edit) { activity, form ->
                assertEquals("EDIT CLUB", form.text(R.id.title))
                assertEquals(View.GONE, form.findViewById<View>(R.id.club_type_section).visibility)
                form.findViewById<EditText>(R.id.club_nickname_input).apply { assertEquals("seven", text.toString()) }.setText("my seven")
                form.findViewById<View>(R.id.save_email).performClick()
                waitFor { activity.takeIf { it.isFinishing } }!!
                assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
                assertEquals("my seven", shadowOf(activity).resultIntent.getParcelableExtra<Club>("Club")!!.nickname)
            }
            val toolbar = (host.requireActivity() as MainNavigationActivity).toolbar()!!
            assertEquals("my seven", waitFor { toolbar.subtitle?.toString()?.takeIf { it == "my seven" } })
        }
        assertEquals(listOf("my seven"), backEndNicknames(clubs))
    }
}
