package com.dralatia.library.view.fragments.onboarding

import android.view.View
import android.widget.TextView
import app.data.StandInApp
import app.data.StandInClients
import app.data.waitFor
import app.dralatia.mappers.EmailMarketingOption
import app.map.CheckedState
import app.dialog.ConfirmDialogFragment
import app.form.ErrorState
import app.form.FormField
import app.ui5.ThirdPartyConverter
import com.dralatia.library.R
import com.dralatia.library.enums.ThirdParty
import com.dralatia.library.view.customViews.ClubCheckbox
import com.dralatia.library.service.api.user.models.CreateUserRequest
import com.dralatia.library.service.api.user.models.SsoRegisterRequest
import com.dralatia.library.view.activities.MainNavigationActivity
import com.dralatia.library.view.model.AuthData
import com.dralatia.library.view.model.AuthToken
import com.dralatia.library.view.model.Email
import com.dralatia.library.view.model.UserId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stats.page
import userapi.UserApi

/**
 * A new Google user signs up, from the program's start signed out: the start page's Google button,
 * Google's sign-in page (answered by the test, afterGoogleSignIn), then no account
 * has that e-mail, so the start page opens the profile-name page with the sign-in's data; the name,
 * the privacy policy ticked and Continue create the account, and the welcome page follows.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingEnterProfileNameFragmentTest {
    @get:Rule
    val backEnd = StandInApp()
    private val email = "newbie@example.com"

    /** [name] typed on the profile-name page, the privacy policy ticked (its row's text), then Continue. */
    private fun continueWith(page: View, name: String) {
        page.findViewById<FormField>(R.id.enter_profile_name_field).text = name
        page.findViewById<View>(R.id.checkbox_holder).findViewById<View>(R.id.row_title).performClick()
        page.findViewById<View>(R.id.continue_button_profile_name).performClick()
    }

    /** The rows' boxes tick the marketing e-mails and the privacy policy; the new account takes the e-mails. */
    @Test
    fun theChosenNameCreatesTheAccountOfTheGoogleSignIn() {
        afterGoogleSignIn("google-newbie", email) { host ->
            val page = host.page<OnboardingEnterProfileNameFragment>()!!.requireView()
            for (row in listOf(R.id.marketing_row, R.id.checkbox_holder)) {
                val box = page.findViewById<View>(row).findViewById<ClubCheckbox>(R.id.row_checkbox)
                box.performClick()
                waitFor { box.stateFlow.value.takeIf { it == CheckedState } }
            }
            page.findViewById<FormField>(R.id.enter_profile_name_field).text = "Newbie"
            page.findViewById<View>(R.id.continue_button_profile_name).performClick()
            host.page<WelcomeFragment>()!!
        }
        val google = AuthData(Email(email), UserId("google-newbie"), AuthToken(googleIdToken(email)))
        val user = runBlocking { backEnd.services.userRepository().loginWithSso(google, ThirdParty.GOOGLE) }.getOrThrow()
        assertEquals("Newbie", user.profileName)
        assertEquals(EmailMarketingOption.ACCEPT, user.acceptsEmailMarketing)
    }

    /** A Google user whose account has its name (stance and skill not given yet) signs in again: the main screens open, no name page. */
    @Test
    fun aGoogleUserWithAnAccountSignsInToTheMainScreens() {
        runBlocking {
            StandInClients(backEnd.server).api(UserApi::class.java)
                .ssoRegisterV2(SsoRegisterRequest("google-newbie", googleIdToken(email), ThirdPartyConverter.toId(ThirdParty.GOOGLE), "Newbie", email))
        }
        val next = afterGoogleSignIn("google-newbie", email) { waitFor { shadowOf(backEnd.app).nextStartedActivity } }
        assertEquals(MainNavigationActivity::class.java.name, next?.component?.className)
    }

    /** An account took the e-mail meanwhile: the back end refuses the new account, and the page says that an account exists. */
    @Test
    fun anEmailTakenMeanwhileShowsThatTheAccountExists() {
        afterGoogleSignIn("google-newbie", email) { host ->
            runBlocking { StandInClients(backEnd.server).api(UserApi::class.java).createUser(CreateUserRequest(email, "secret1", "Other1")) }
            val page = host.page<OnboardingEnterProfileNameFragment>()!!
            continueWith(page.requireView(), "Newbie")
            val dialog = waitFor { page.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull()?.view }!!
            assertEquals(backEnd.app.getString(R.string.account_exists_title), dialog.findViewById<TextView>(R.id.title).text.toString())
        }
    }

    /** A name that breaks its check shows the check's own message, and no account is made. */
    @Test
    fun aShortNameShowsItsCheckAndMakesNoAccount() {
        afterGoogleSignIn("google-newbie", email) { host ->
            val page = host.page<OnboardingEnterProfileNameFragment>()!!.requireView()
            val field = page.findViewById<FormField>(R.id.enter_profile_name_field)
            field.text = "Ann"
            page.findViewById<View>(R.id.checkbox_holder).findViewById<View>(R.id.row_title).performClick()
            page.findViewById<View>(R.id.continue_button_profile_name).performClick()
            val rule = "The profile name must be at least 5 characters"
            assertNotNull(waitFor { (field.sharedStateFlow.value as? ErrorState)?.messages?.takeIf { it.any { m -> m.title == rule } } })
        }
        val google = AuthData(Email(email), UserId("google-newbie"), AuthToken(googleIdToken(email)))
        assertTrue(runBlocking { backEnd.services.userRepository().loginWithSso(google, ThirdParty.GOOGLE) }.isFailure)
    }
}
