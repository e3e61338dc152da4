package com.dralatia.library.profile.completeProfile.ui

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.dashboard.DashboardAction
import app.data.StandInApp
import app.data.StandInClients
import app.data.pointBaseUrlAt
import app.data.waitFor
import app.databinding.ErrorStateBinding
import app.databinding.ProfileFormBinding
import app.dialog.ConfirmDialogFragment
import app.dralatia.mappers.Gender
import app.map.CheckedState
import app.model.HandicapSkill
import app.model.SkillLevelSkill
import app.ui5.UserConverter
import com.dralatia.library.R
import com.dralatia.library.enums.Stance
import com.dralatia.library.service.api.user.models.LoginRequest
import com.dralatia.library.view.activities.LauncherActivity
import com.dralatia.library.view.activities.MainNavigationActivity
import com.dralatia.library.view.activities.OnboardingActivity
import com.dralatia.library.view.fragments.HomeFragment
import com.dralatia.library.view.fragments.onboarding.OnboardingStartFragment
import com.dralatia.library.view.fragments.onboarding.SignUpWithEmailFragment
import com.dralatia.library.view.fragments.onboarding.WelcomeFragment
import com.dralatia.library.view.fragments.onboarding.completeprofile.CompleteProfileEditPlayerInfoFragment
import com.dralatia.library.view.fragments.onboarding.completeprofile.CompleteProfileStanceFragment
import com.dralatia.library.view.customViews.NegativeValueNumberPicker
import com.dralatia.library.view.dialogs.EnterHandicapDialog
import com.dralatia.library.view.fragments.onboarding.completeprofile.skilllevel.CompleteProfileEnterHandicapFragment
import com.dralatia.library.view.fragments.onboarding.completeprofile.skilllevel.CompleteProfileKnowHandicapFragment
import com.dralatia.library.view.fragments.onboarding.completeprofile.skilllevel.CompleteProfileSelectSkillFragment
import com.dralatia.library.view.fragments.onboarding.completeprofile.skilllevel.SkillLevelInfoFragment
import com.dralatia.library.view.model.SkillLevel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.math.BigDecimal
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import userapi.UserApi

/**
 * Complete my profile: the completion asks each missing field in turn, from Welcome's primary button after sign-up and
 * from Home's complete-profile prompt, against the stand-in back end, which holds the answers.
 */
@RunWith(RobolectricTestRunner::class)
class CompleteProfileCoordinatorFragmentTest {

    @get:Rule val standIn = StandInApp()
    private val server = standIn.server
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var scenario: ActivityScenario<OnboardingActivity>

    init {
        pointBaseUrlAt(app, server.baseUrl)
    }

    private fun page(): Fragment? {
        var shown: Fragment? = null
        scenario.onActivity { activity ->
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            shown = host.childFragmentManager.primaryNavigationFragment?.takeIf { it.view != null }
        }
        return shown
    }

    private fun step(completion: CompleteProfileCoordinatorFragment): Fragment? =
        completion.binding?.fragmentContainer?.getFragment<NavHostFragment>()?.childFragmentManager?.primaryNavigationFragment
            ?.takeIf { it.view != null }

    /** A new player signs up on the start page's form and takes Welcome's primary button to the completion. */
    private fun signUpAndComplete(): CompleteProfileCoordinatorFragment {
        scenario = ActivityScenario.launch(OnboardingActivity::class.java)
        waitFor { page() as? OnboardingStartFragment }!!.requireView().findViewById<View>(R.id.start_action_button).performClick()
        val form = waitFor { page() as? SignUpWithEmailFragment }!!.binding!!
        form.emailField.input.setText("ann@example.com")
        form.profileNameField.input.setText("AnnPlays")
        form.passwordField.input.setText("secret1")
        form.secondRow.confirmationCheckBox.performClick()
        waitFor { form.secondRow.confirmationCheckBox.stateFlow.value.takeIf { it == CheckedState } }
        form.button.performClick()
        waitFor { page() as? WelcomeFragment }!!.binding!!.primaryButton.performClick()
        return waitFor { page() as? CompleteProfileCoordinatorFragment }!!
    }

    /** The stance step: left, saved. */
    private fun chooseStance(completion: CompleteProfileCoordinatorFragment) {
        val stance = waitFor { step(completion) as? CompleteProfileStanceFragment }!!.binding as ErrorStateBinding
        stance.primaryButton.performClick()
        waitFor { stance.primaryButton.isSelected.takeIf { it } }
        stance.retryButton.performClick()
    }

    /** The skill step's question, "do you know your handicap?", answered [yes] or no. */
    private fun answerKnowsHandicap(completion: CompleteProfileCoordinatorFragment, yes: Boolean) {
        val question = waitFor { step(completion) as? CompleteProfileKnowHandicapFragment }!!.requireView()
        question.findViewById<View>(if (yes) R.id.first_button else R.id.second_button).performClick()
    }

    /** The birth year and gender step: 1990, sent by the field's enter key (PlayerNameCollector), female (GenderCheckedListener), saved. */
    private fun enterBirthYearAndGender(completion: CompleteProfileCoordinatorFragment) {
        val form = waitFor { step(completion) as? CompleteProfileEditPlayerInfoFragment }!!.binding as ProfileFormBinding
        form.inputField.text = "1990"
        form.inputField.input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        form.genderGroup.check(R.id.rb_female)
        waitFor { form.submitButton.isActivated.takeIf { !it } }
        form.submitButton.performClick()
    }

    /** The stance, skill (a level picked, or a handicap), birth date and gender the back end holds for [email]. */
    private fun savedProfile(email: String): List<Any?> {
        val api = StandInClients(server).api(UserApi::class.java)
        val saved = UserConverter.convert(runBlocking { api.login(LoginRequest(email, "secret1")) }.result!!.user)
        val skill = saved.skill
        return listOf(saved.stance, if (skill is HandicapSkill) skill.handicap else (skill as? SkillLevelSkill)?.skillLevel,
            saved.birthdate, saved.gender)
    }

    @Test
    fun aSignedUpPlayerCompletesTheProfileStepByStep() {
        val completion = signUpAndComplete()
        val balls = completion.binding!!.navigationBar

        val stance = waitFor { step(completion) as? CompleteProfileStanceFragment }!!.binding as ErrorStateBinding
        assertEquals(listOf(true, 3, 0), listOf(balls.isVisible, balls.size, balls.step))
        stance.retryButton.performClick()
        assertNotNull(waitFor { stance.contentGroup.isVisible.takeIf { it } })
        stance.primaryButton.performClick()
        waitFor { stance.primaryButton.isSelected.takeIf { it } }
        stance.retryButton.performClick()

        // While the skill step shows, the menu's item opens what the skill levels mean; up comes back to the question.
        waitFor { step(completion) as? CompleteProfileKnowHandicapFragment }
        completion.onOptionsItemSelected(RoboMenuItem(1))
        assertNotNull(waitFor { step(completion) as? SkillLevelInfoFragment })
        completion.binding!!.fragmentContainer.findNavController().navigateUp()
        answerKnowsHandicap(completion, yes = false)
        val skill = waitFor { step(completion) as? CompleteProfileSelectSkillFragment }!!.requireView()
        assertNotNull(waitFor { balls.step.takeIf { it == 1 } })
        val list = skill.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.findViewHolderForAdapterPosition(SkillLevel.INTERMEDIATE.ordinal) }!!.itemView.performClick()
        val save = skill.findViewById<View>(R.id.button)
        waitFor { save.isActivated.takeIf { !it } }
        save.performClick()

        assertNotNull(waitFor { balls.step.takeIf { it == 2 } })
        enterBirthYearAndGender(completion)
        assertNotNull(waitFor { page() as? EventProfileCompleteFragment })
        // The back end holds each step's answer.
        val chosen = listOf(Stance.LEFT, SkillLevel.INTERMEDIATE, "1990-01-01", Gender.FEMALE)
        assertEquals(chosen, waitFor { savedProfile("ann@example.com").takeIf { it == chosen } } ?: savedProfile("ann@example.com"))
    }
    /**
     * Home's create-event prompt, for a player whose profile is all missing: "yes" opens the completion (stance; skill, where
     * the player knows the handicap and enters it in the handicap dialog; birth year and gender), whose last page hands the
     * answer back to Home, which goes on to the create-event form; the back end holds what was chosen.
     */
    @Test
    fun homesCompleteProfilePromptCompletesTheProfileAndGoesOnToCreateTheEvent() {
        val services = standIn.services
        runBlocking {
            services.userRepository().createUser("bob@example.com", "BobPlays", "secret1").getOrThrow()
        }
        var main: Intent? = null
        ActivityScenario.launch(LauncherActivity::class.java).use { main = waitFor { shadowOf(app).nextStartedActivity } }
        ActivityScenario.launch<MainNavigationActivity>(main).use { mainScenario ->
            lateinit var host: NavHostFragment
            mainScenario.onActivity { host = it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment }
            fun shown() = host.childFragmentManager.primaryNavigationFragment?.takeIf { it.view != null }
            val home = waitFor { shown() as? HomeFragment }!!
            runBlocking { home.sendIntent(DashboardAction.CreateEventClicked) }
            waitFor { home.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull()?.view }!!
                .findViewById<View>(R.id.blue_button).performClick()

            val completion = waitFor { shown() as? CompleteProfileCoordinatorFragment }!!
            chooseStance(completion)
            answerKnowsHandicap(completion, yes = true)
            // The handicap page opens its dialog as it comes up.
            assertNotNull(waitFor { step(completion) as? CompleteProfileEnterHandicapFragment })
            val dialog = waitFor { completion.binding?.fragmentContainer?.getFragment<NavHostFragment>()?.childFragmentManager
                ?.fragments?.filterIsInstance<EnterHandicapDialog>()?.firstOrNull()?.view }!!
            dialog.findViewById<NegativeValueNumberPicker>(R.id.picker_whole).value = 12 + 10
            dialog.findViewById<NegativeValueNumberPicker>(R.id.picker_tenths).value = 3
            dialog.findViewById<View>(R.id.button_save).performClick()
            enterBirthYearAndGender(completion)
            val last = waitFor { shown() as? EventProfileCompleteFragment }!!
            last.binding!!.button.performClick()
            // Home takes the completion's answer and goes on to the create-event form.
            assertNotNull(waitFor { shown() as? com.dralatia.library.event.create.CreateEventFragment })
            // The user API holds a whole handicap: 12.3 is sent as 12.
            assertEquals(listOf(Stance.LEFT, BigDecimal(12), "1990-01-01", Gender.FEMALE), savedProfile("bob@example.com"))
        }
    }

    /** Back on the completion asks first: "no" stays, "yes" leaves for the welcome screen. */
    @Test
    fun leavingIsAskedFirst() {
        val completion = signUpAndComplete()
        fun dialog() = waitFor {
            completion.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull()?.takeIf { it.view != null }
        }!!

        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        dialog().requireView().findViewById<View>(R.id.white_button).performClick()
        assertNotNull(waitFor { completion.childFragmentManager.fragments.none { it is ConfirmDialogFragment }.takeIf { it } })
        assertTrue(page() is CompleteProfileCoordinatorFragment)

        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        dialog().requireView().findViewById<View>(R.id.blue_button).performClick()
        assertNotNull(waitFor { page() as? WelcomeFragment })
    }
}
