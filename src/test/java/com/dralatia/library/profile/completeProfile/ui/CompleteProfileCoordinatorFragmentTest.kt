package com.dralatia.library.profile.completeProfile.ui

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.data.pointBaseUrlAt
import app.data.waitFor
import app.databinding.ErrorStateBinding
import app.dialog.ConfirmDialogFragment
import app.map.CheckedState
import com.dralatia.library.R
import com.dralatia.library.view.activities.OnboardingActivity
import com.dralatia.library.view.fragments.onboarding.OnboardingStartFragment
import com.dralatia.library.view.fragments.onboarding.SignUpWithEmailFragment
import com.dralatia.library.view.fragments.onboarding.WelcomeFragment
import com.dralatia.library.view.fragments.onboarding.completeprofile.CompleteProfileStanceFragment
import com.dralatia.library.view.fragments.onboarding.completeprofile.skilllevel.CompleteProfileSelectSkillFragment
import com.dralatia.library.view.model.SkillLevel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer

/** Complete my profile after sign-up: Welcome's primary button opens the completion, which asks each missing field in turn. */
@RunWith(RobolectricTestRunner::class)
class CompleteProfileCoordinatorFragmentTest {

    private val server = StandInServer().start()
    private lateinit var scenario: ActivityScenario<OnboardingActivity>

    init {
        pointBaseUrlAt(RuntimeEnvironment.getApplication(), server.baseUrl)
    }

    @After
    fun stop() = server.stop()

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

        val skill = waitFor { step(completion) as? CompleteProfileSelectSkillFragment }!!.requireView()
        assertNotNull(waitFor { balls.step.takeIf { it == 1 } })
        val list = skill.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.findViewHolderForAdapterPosition(SkillLevel.INTERMEDIATE.ordinal) }!!.itemView.performClick()
        val save = skill.findViewById<View>(R.id.button)
        waitFor { save.isActivated.takeIf { !it } }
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
