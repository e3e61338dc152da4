package com.dralatia.library.view.fragments

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.data.StandInApp
import app.data.waitFor
import app.dialog.ConfirmDialogFragment
import app.dralatia.mappers.Gender
import com.dralatia.library.R
import com.dralatia.library.view.fragments.profile.editprofile.EditProfileFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stats.onMainScreen
import stats.openEditProfile
import stats.page

/**
 * The read-only player info, from the program's start: with the player's info changes used up
 * (the back end's maxUserInfoChanges), edit profile's player-info row shows her birth year, gender
 * and leaderboards instead of the form; a change is asked for through its dialog.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerInfoFragmentTest {
    @get:Rule
    val backEnd = StandInApp()

    /** Ann (female, born 1985) has changed her info as often as the back end allows. */
    private fun openPlayerInfo(host: NavHostFragment): PlayerInfoFragment {
        host.openEditProfile().findViewById<View>(R.id.player_info_row).performClick()
        return host.page<PlayerInfoFragment>()!!
    }

    private fun signUpWithChangesUsedUp() {
        backEnd.signUp()
        repeat(5) { runBlocking { backEnd.services.userRepository().updateBirthYearAndGender(Gender.FEMALE, 1985) }.getOrThrow() }
    }

    @Test
    fun thePlayersInfoIsShownWithHerLeaderboards() {
        signUpWithChangesUsedUp()
        onMainScreen { host ->
            val page = openPlayerInfo(host)
            val view = page.requireView()
            assertEquals("1985", view.findViewById<TextView>(R.id.profile_form_input).text.toString())
            assertEquals("Female", view.findViewById<TextView>(R.id.player_info_gender).text.toString())
            assertEquals("All players, Ladies, Adults, Adult ladies", view.findViewById<TextView>(R.id.player_info_leaderboards).text.toString())
            view.findViewById<View>(R.id.player_info_info).performClick()
            assertNotNull(waitFor { page.childFragmentManager.findFragmentByTag("leaderboard_information_dialog")?.view })
        }
    }

    /** The button asks for a change: its dialog shows; confirmed, the page is left; cancelled, it stays. */
    @Test
    fun anInformationChangeAskedForAndConfirmedLeavesThePage() {
        signUpWithChangesUsedUp()
        onMainScreen { host ->
            val page = openPlayerInfo(host)
            page.requireView().findViewById<View>(R.id.player_info_button).performClick()
            val dialog = waitFor { page.parentFragmentManager.findFragmentByTag("change_information_dialog") as ConfirmDialogFragment? }!!
            waitFor { dialog.view }
            dialog.requireDialog().cancel()
            waitFor { true.takeIf { page.parentFragmentManager.findFragmentByTag("change_information_dialog") == null } }
            assertEquals(page, host.page<PlayerInfoFragment>())

            page.requireView().findViewById<View>(R.id.player_info_button).performClick()
            val again = waitFor { (page.parentFragmentManager.findFragmentByTag("change_information_dialog") as ConfirmDialogFragment?)?.view }!!
            again.findViewById<View>(R.id.blue_button).performClick()
            assertNotNull(waitFor { host.page<EditProfileFragment>() })
        }
    }
}
