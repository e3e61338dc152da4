package com.dralatia.library.view.activities

import android.app.Activity
import android.net.ConnectivityManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import app.data.StandInApp
import app.data.StandInClients
import app.data.waitFor
import app.dialog.ConfirmDialogFragment
import com.dralatia.library.R
import com.dralatia.library.service.api.user.models.CreateUserRequest
import com.dralatia.library.service.api.user.models.LoginRequest
import com.dralatia.library.service.api.user.models.UpdateProfileNameRequest
import com.dralatia.library.view.fragments.profile.ProfileFragment
import com.dralatia.library.view.fragments.profile.editprofile.EditProfileFragment
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stats.onMainScreen
import stats.page
import userapi.UserApi

/**
 * Change my profile name, from the program's start: settings -> edit profile -> the name row opens
 * the change-name screen; a new name, confirmed, is stored on the stand-in back end.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeProfileNameActivityTest {
    @get:Rule
    val backEnd = StandInApp()

    private val app = RuntimeEnvironment.getApplication()

    private fun tapNameRow(host: NavHostFragment) {
        host.navController.navigate(R.id.nav_settings)
        host.page<ProfileFragment>()!!.requireView().findViewById<View>(R.id.edit_profile_row).performClick()
        host.page<EditProfileFragment>()!!.requireView().findViewById<View>(R.id.profile_name_row).performClick()
    }

    /** The name form the name row opens, with [name] typed and sent with the keyboard's done key. */
    private fun <T> onNameForm(name: String, block: (ChangeProfileNameActivity) -> T): T = onMainScreen { host ->
        tapNameRow(host)
        val intent = shadowOf(app).nextStartedActivity!!
        ActivityScenario.launch<ChangeProfileNameActivity>(intent).use { scenario ->
            lateinit var activity: ChangeProfileNameActivity
            scenario.onActivity { activity = it }
            val field = activity.findViewById<EditText>(R.id.name_input)
            field.setText(name)
            field.onEditorAction(EditorInfo.IME_ACTION_DONE)
            block(activity)
        }
    }

    private fun dialog(manager: FragmentManager) =
        waitFor { manager.fragments.filterIsInstance<ConfirmDialogFragment>().lastOrNull()?.view }

    /** Confirms the typed name: gives the error dialog that follows. */
    private fun errorAfterConfirming(activity: ChangeProfileNameActivity): View {
        val confirm = dialog(activity.supportFragmentManager)!!
        confirm.findViewById<View>(R.id.blue_button).performClick()
        return waitFor { dialog(activity.supportFragmentManager)?.takeIf { it !== confirm } }!!
    }

    private fun storedName() = runBlocking {
        backEnd.services.userRepository().userApi.login(LoginRequest(StandInApp.EMAIL, StandInApp.PASSWORD))
    }.result!!.user.profileName

    @Test
    fun aConfirmedNewNameIsStored() {
        backEnd.signUp()
        onNameForm("Annie2024") { activity ->
            dialog(activity.supportFragmentManager)!!.findViewById<View>(R.id.blue_button).performClick()
            waitFor { activity.takeIf { it.isFinishing } }!!
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        }
        assertEquals("Annie2024", storedName())
    }

    /**
     * The form's checks: a name outside 5-25 characters, or with a space, is marked with the app's
     * message and asks nothing; typing clears the mark.
     */
    @Test
    fun aShortOrSpacedNameIsMarkedAndNotAsked() {
        backEnd.signUp()
        onNameForm("Ann") { activity ->
            val layout = activity.findViewById<TextInputLayout>(R.id.name_input_layout)
            assertEquals("Profile name must be 5-25 characters long", layout.error.toString())
            val field = activity.findViewById<EditText>(R.id.name_input)
            field.setText("Ann Smith")
            field.onEditorAction(EditorInfo.IME_ACTION_DONE)
            assertEquals("Use only letters and digits", layout.error.toString())
            field.append("x")
            assertNull(layout.error)
            assertEquals(emptyList<Any>(), activity.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>())
        }
        assertEquals("Ann", storedName())
    }

    /** A name another player holds is refused with an error, and the form stays open. */
    @Test
    fun aNameInUseIsRefused() {
        backEnd.signUp()
        runBlocking { StandInClients(backEnd.server).api(UserApi::class.java).createUser(CreateUserRequest("bo@example.com", "secret2", "BoGolfer")) }
        onNameForm("bogolfer") { activity ->
            val error = errorAfterConfirming(activity)
            assertEquals(app.getString(R.string.something_went_wrong_title), error.findViewById<TextView>(R.id.title).text.toString())
            assertEquals(false, activity.isFinishing)
        }
        assertEquals("Ann", storedName())
    }

    /** A name the back end refuses on saving (a profane word, which the form does not check) shows the error dialog; the form stays open. */
    @Test
    fun aNameTheBackEndRefusesShowsTheError() {
        backEnd.signUp()
        onNameForm("HeckGolfer") { activity ->
            assertEquals(app.getString(R.string.something_went_wrong_title), errorAfterConfirming(activity).findViewById<TextView>(R.id.title).text.toString())
            assertEquals(false, activity.isFinishing)
        }
        assertEquals("Ann", storedName())
    }

    /** With no network the request is not sent: the dialog says there is no connection. */
    @Test
    fun withNoNetworkTheDialogSaysThereIsNoConnection() {
        backEnd.signUp()
        onNameForm("Annie2024") { activity ->
            shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
            assertEquals(app.getString(R.string.no_connection_title), errorAfterConfirming(activity).findViewById<TextView>(R.id.title).text.toString())
            assertEquals(false, activity.isFinishing)
        }
    }

    /** Once the name has been changed as often as allowed, the name row shows the limit and opens nothing. */
    @Test
    fun theNameRowRefusesPastTheChangeLimit() {
        backEnd.signUp()
        // One change on the back end; with no limit synced the app allows one.
        runBlocking { backEnd.services.userRepository().userApi.updateProfileName(UpdateProfileNameRequest("Annie2024")) }
        onMainScreen { host ->
            tapNameRow(host)
            val page = host.page<EditProfileFragment>()!!
            val limit = waitFor { page.parentFragmentManager.findFragmentByTag("ChangedProfileTooManyTimes")?.view }!!
            assertEquals(app.getString(R.string.profile_name_limit_message), limit.findViewById<TextView>(R.id.message).text.toString())
            assertNull(shadowOf(app).nextStartedActivity)
        }
    }
}
