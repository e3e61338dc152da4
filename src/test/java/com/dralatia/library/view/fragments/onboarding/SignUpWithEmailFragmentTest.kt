package com.dralatia.library.view.fragments.onboarding

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import app.data.StandInApp
import app.data.pointBaseUrlAt
import app.data.waitFor
import app.form.ErrorState
import app.dialog.ConfirmDialogFragment
import app.form.FormField
import app.map.CheckedState
import com.dralatia.library.R
import com.dralatia.library.service.api.user.models.CreateUserRequest
import com.dralatia.library.service.api.user.models.IsEmailInUseRequest
import com.dralatia.library.service.api.user.models.IsProfileNameInUseRequest
import com.dralatia.library.service.api.user.models.LoginRequest
import com.dralatia.library.view.activities.MainNavigationActivity
import com.dralatia.library.view.activities.OnboardingActivity
import com.dralatia.library.view.fragments.PrivacyPolicyFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import userapi.UserApi

/** The e-mail sign-up form, reached from the onboarding start page, against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class SignUpWithEmailFragmentTest {

    @get:Rule val standIn = StandInApp()
    private val server = standIn.server
    private val app = RuntimeEnvironment.getApplication()
    private val userApi = Retrofit.Builder().baseUrl(server.baseUrl + "auth-proxy/")
        .addConverterFactory(MoshiConverterFactory.create()).build().create(UserApi::class.java)
    /**
     * Set only by openSignUp. Calling page() before it throws, because the property is still
     * uninitialized.
     */
    private lateinit var scenario: ActivityScenario<OnboardingActivity>

    init {
        // Runs before any activity launches, so the screens send their requests to the same server
        // that userApi reads.
        pointBaseUrlAt(app, server.baseUrl)
    }

    /**
     * Gives null while no destination is primary or its view is not yet created, so waitFor keeps
     * polling through a navigation change.
     */
    private fun page(): Fragment? {
        var shown: Fragment? = null
        scenario.onActivity { activity ->
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            shown = host.childFragmentManager.primaryNavigationFragment?.takeIf { it.view != null }
        }
        return shown
    }

    /** Opens the onboarding screen and takes its start page's sign-up button to the form. */
    private fun openSignUp(): SignUpWithEmailFragment {
        // Launches the onboarding directly, skipping the launcher's signed-in check.
        scenario = ActivityScenario.launch(OnboardingActivity::class.java)
        val start = waitFor { page() as? OnboardingStartFragment }!!
        start.requireView().findViewById<View>(R.id.start_action_button).performClick()
        return waitFor { page() as? SignUpWithEmailFragment }!!
    }

    /**
     * Null unless the field is in ErrorState, which waitFor takes as "not yet". Otherwise it gives
     * each message's title.
     */
    private fun messages(field: FormField) = (field.sharedStateFlow.value as? ErrorState)?.messages?.map { it.title }

    /** Types [text] into the field as a user does (its text watcher reports it). */
    private fun type(field: FormField, text: String) = field.input.setText(text)

    @Test
    fun brokenFieldsShowTheirChecksAndNothingIsCreated() {
        // "ann.example.com" has no @, "heckler" is expected to be refused as a name, and "abc" has
        // 3 characters, below the 6 minimum. The ticked row leaves only the field checks to block
        // the form.
        val form = openSignUp().binding!!
        type(form.emailField, "ann.example.com")
        type(form.profileNameField, "heckler")
        type(form.passwordField, "abc")
        form.secondRow.confirmationCheckBox.performClick()
        waitFor { form.secondRow.confirmationCheckBox.stateFlow.value.takeIf { it == CheckedState } }
        form.button.performClick()

        // The password message appearing is taken as the sign that the checks have run.
        waitFor { messages(form.passwordField) }
        assertEquals(listOf("Enter a valid e-mail address"), messages(form.emailField))
        assertEquals(listOf("This profile name is not available"), messages(form.profileNameField))
        assertEquals(listOf("The password must be at least 6 characters"), messages(form.passwordField))
        // The e-mail never reached the back end, so no account was made.
        assertFalse(runBlocking { userApi.isEmailInUse(IsEmailInUseRequest("ann.example.com")) }.result!!.inUse)
    }

    @Test
    fun anEmailInUseOffersTheLoginWithIt() {
        runBlocking { userApi.createUser(CreateUserRequest("ann@example.com", "secret1", "AnnPlays")) }
        val form = openSignUp().binding!!
        // Focus enters the e-mail field and then moves on, as when a user leaves it. The link to
        // the login appears only once the in-use answer comes back.
        form.emailField.input.requestFocus()
        type(form.emailField, "ann@example.com")
        form.profileNameField.input.requestFocus()

        waitFor { form.linkText.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(listOf("This e-mail address is already in use"), messages(form.emailField))
        form.linkText.performClick()
        val login = waitFor { page() as? LoginFragment }!!
        // The login form opens with the e-mail already filled in.
        assertTrue(login.binding!!.emailField.text == "ann@example.com")
    }

    /** A valid sign-up with the marketing e-mails ticked creates the account, which takes them, and welcomes the player; "later" opens the main screens. */
    @Test
    fun aValidSignUpWelcomesThePlayerWhoGoesOnToTheMainScreens() {
        val form = openSignUp().binding!!
        type(form.emailField, "ann@example.com")
        type(form.profileNameField, "AnnPlays")
        type(form.passwordField, "secret1")
        form.secondRow.confirmationCheckBox.performClick()
        waitFor { form.secondRow.confirmationCheckBox.stateFlow.value.takeIf { it == CheckedState } }
        // The first row is the marketing e-mails. The second, ticked above, is the privacy policy
        // whose label thePrivacyLabelOpensThePolicy taps.
        form.firstRow.confirmationCheckBox.performClick()
        waitFor { form.firstRow.confirmationCheckBox.stateFlow.value.takeIf { it == CheckedState } }
        form.button.performClick()

        val welcome = waitFor { page() as? WelcomeFragment }!!.binding!!
        assertEquals("AnnPlays", welcome.titleView.text.toString())
        assertTrue(welcome.subtitleView.isVisible)
        assertTrue(runBlocking { userApi.isEmailInUse(IsEmailInUseRequest("ann@example.com")) }.result!!.inUse)
        assertTrue(runBlocking { userApi.isProfileNameInUse(IsProfileNameInUseRequest("AnnPlays")) }.result!!.inUse)
        // The back end stores the marketing choice as the number 1.
        assertEquals(1, runBlocking { userApi.login(LoginRequest("ann@example.com", "secret1")) }.result!!.user.acceptsEmailMarketing)
        welcome.underlinedButton.performClick()
        // nextStartedActivity is consumed on each read, so every poll asks the activity again
        // inside onActivity.
        val next = waitFor { var started: Intent? = null; scenario.onActivity { started = shadowOf(it).nextStartedActivity }; started }!!
        assertEquals(MainNavigationActivity::class.java.name, next.component!!.className)
        // The default passed is true, so this passes only when the extra is present and false.
        assertFalse(next.getBooleanExtra("arg_play_now", true))
    }

    /** The privacy row's label (its "privacy policy" underlined) opens the synced privacy policy. */
    @Test
    fun thePrivacyLabelOpensThePolicy() {
        val policy = standIn.syncInitialData().privacyPolicyUrl
        openSignUp().binding!!.secondRow.titleView.performClick()
        val web = waitFor { (page() as? PrivacyPolicyFragment)?.view }!!.findViewById<WebView>(R.id.privacy_web_view)
        // The policy is loaded through the Google Docs viewer, with the synced URL appended as it
        // is.
        assertEquals("https://docs.google.com/gview?embedded=true&url=$policy", shadowOf(web).lastLoadedUrl)
    }

    /** Back on a form with input asks first, under the person icon; "yes" leaves for the start page. */
    @Test
    fun backWithInputAsksBeforeLeaving() {
        val signUp = openSignUp()
        type(signUp.binding!!.emailField, "ann@example.com")
        // Waits until the view model holds the typed text, so the back press sees a form that has
        // input.
        waitFor { signUp.viewModel.state.value.emailFieldState.text.ifEmpty { null } }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

        val dialog = waitFor {
            signUp.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull()?.takeIf { it.view != null }
        }!!
        // While the dialog shows, the form stays the current page.
        assertTrue(page() is SignUpWithEmailFragment)
        val icon = dialog.requireView().findViewById<ImageView>(R.id.icon).drawable
        assertEquals(R.drawable.ic_person, shadowOf(icon).createdFromResId)
        // The blue button is the dialog's "yes".
        dialog.requireView().findViewById<View>(R.id.blue_button).performClick()
        assertNotNull(waitFor { page() as? OnboardingStartFragment })
    }
}
