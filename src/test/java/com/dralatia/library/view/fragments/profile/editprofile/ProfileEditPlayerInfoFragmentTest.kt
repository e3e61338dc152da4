package com.dralatia.library.view.fragments.profile.editprofile

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import app.data.StandInApp
import app.data.waitFor
import app.dialog.ConfirmDialogFragment
import com.dralatia.library.R
import com.dralatia.library.enums.Stance
import com.dralatia.library.service.api.user.models.LoginRequest
import com.dralatia.library.view.customViews.ErrorStateRadioButton
import com.dralatia.library.view.customViews.textinput.TextInputView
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

/** Edit profile's player info (birth year and gender), from the program's start through the settings. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditPlayerInfoFragmentTest {
    @get:Rule
    val backEnd = StandInApp()

    /**
     * Taps the player info row on the edit profile page, then fails with a null-pointer error
     * unless the navigation host now shows the player info page.
     */
    private fun openPlayerInfo(host: NavHostFragment): ProfileEditPlayerInfoFragment {
        host.openEditProfile().findViewById<View>(R.id.player_info_row).performClick()
        return host.page<ProfileEditPlayerInfoFragment>()!!
    }

    /** Saved with no birth year and no gender, the page stays: the year's field says it is required, and each gender button is marked. */
    @Test
    fun aPlayerInfoSavedEmptyMarksBothFields() {
        backEnd.signUp()
        onMainScreen { host ->
            val page = openPlayerInfo(host).requireView()
            // Submits with the year field blank and no gender ticked.
            page.findViewById<View>(R.id.profile_form_submit).performClick()
            val messages = page.findViewById<TextInputView>(R.id.profile_form_input).findViewById<ViewGroup>(R.id.form_messages)
            // takeIf turns false into null, so waitFor yields a value only once one of the field's
            // messages carries that title.
            assertNotNull(waitFor { messages.children.any { it.findViewById<TextView>(R.id.form_message_title).text == "This field is required" }.takeIf { it } })
            val buttons = listOf(R.id.rb_male, R.id.rb_female, R.id.rb_other).map { page.findViewById<ErrorStateRadioButton>(it) }
            assertNotNull(waitFor { true.takeIf { buttons.all { it.error } } })
            // The page is still the one shown, so the failed save did not navigate away.
            assertNotNull(host.page<ProfileEditPlayerInfoFragment>())
        }
    }

    /** Ann's stance changes, however many, use up none of her player info changes: the row still opens the form. */
    @Test
    fun otherProfileChangesLeaveThePlayerInfoEditable() {
        backEnd.signUp()
        // Five updates alternate by index: 0, 2 and 4 set LEFT, 1 and 3 set RIGHT. getOrThrow
        // makes any failed update fail the test.
        repeat(5) { runBlocking { backEnd.services.userRepository().updateStance(if (it % 2 == 0) Stance.LEFT else Stance.RIGHT) }.getOrThrow() }
        onMainScreen { host -> assertNotNull(openPlayerInfo(host)) }
    }

    /** Leaving with a field changed asks first: quit leaves with nothing stored; save stores the change. */
    @Test
    fun aChangedPlayerInfoAsksBeforeLeaving() {
        backEnd.signUp()
        onMainScreen { host ->
            fun changeAndLeave(answer: Int) {
                val page = openPlayerInfo(host)
                page.requireView().findViewById<TextInputView>(R.id.profile_form_input).input.setText("1985")
                page.requireView().findViewById<View>(R.id.rb_female).performClick()
                page.requireActivity().onBackPressedDispatcher.onBackPressed()
                // Waits for the dialog that back-press opens under this tag in the page's child
                // fragment manager, then taps the given answer on it.
                waitFor { (page.childFragmentManager.findFragmentByTag("player_info_unsaved_changes") as ConfirmDialogFragment?)?.view }!!
                    .findViewById<View>(answer).performClick()
            }
            fun storedBirthdate() = runBlocking { backEnd.services.userRepository().userApi.login(LoginRequest(StandInApp.EMAIL, StandInApp.PASSWORD)) }.result!!.user.birthdate
            changeAndLeave(R.id.white_button)
            assertNotNull(waitFor { host.page<EditProfileFragment>() })
            // The white answer left the page without storing anything, so the birthdate is still
            // null.
            assertEquals(null, storedBirthdate())
            changeAndLeave(R.id.blue_button)
            // The year 1985, typed on its own, is stored as "1985-01-01". waitFor covers a save
            // that lands after the dialog closes.
            assertEquals("1985-01-01", waitFor { storedBirthdate() })
            assertNotNull(waitFor { host.page<EditProfileFragment>() })
        }
    }
}
