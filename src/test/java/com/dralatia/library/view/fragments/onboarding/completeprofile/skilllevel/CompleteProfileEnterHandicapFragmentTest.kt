package com.dralatia.library.view.fragments.onboarding.completeprofile.skilllevel

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import app.data.StandInApp
import app.data.waitFor
import app.form.FormField
import app.model.HandicapSkill
import com.dralatia.library.R
import com.dralatia.library.view.activities.UnableToConnectActivity
import com.dralatia.library.view.customViews.NegativeValueNumberPicker
import com.dralatia.library.view.dialogs.EnterHandicapDialog
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The completion's handicap page and its dialog, on the completion's own graph in a host of the app: what the dialog's
 * buttons hand on to the completion ("enter_handicap_request_key").
 */
@RunWith(RobolectricTestRunner::class)
class CompleteProfileEnterHandicapFragmentTest {
    @get:Rule
    val backEnd = StandInApp()

    /** The dialog opens with the page; cancel hands nothing on and leaves the page empty, asking for a handicap; a plus handicap (whole -3 on the picker, 4 tenths) goes on as -2.4 and shows as +2.4. */
    @Test
    fun cancelHandsOnNothingAndAPlusHandicapKeepsItsSign() {
        ActivityScenario.launch(UnableToConnectActivity::class.java).use { scenario ->
            var handedOn: HandicapSkill? = null
            lateinit var host: NavHostFragment
            scenario.onActivity { activity ->
                activity.supportFragmentManager.setFragmentResultListener("enter_handicap_request_key", activity) { _, result ->
                    handedOn = result.getParcelable("enter_handicap_bundle_key")
                }
                host = NavHostFragment()
                activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
                host.navController.graph = host.navController.navInflater.inflate(R.xml.profile_complete_fragment_graph)
                    .apply { setStartDestination(R.id.enterHandicapFragment) }
            }
            val page = waitFor { host.childFragmentManager.fragments.filterIsInstance<CompleteProfileEnterHandicapFragment>().firstOrNull() }!!
            fun dialog() = waitFor { host.childFragmentManager.fragments.filterIsInstance<EnterHandicapDialog>().firstOrNull()?.view }!!

            val field = page.requireView().findViewById<FormField>(R.id.text_input)

            // The page opens the dialog as it comes up.
            dialog().findViewById<View>(R.id.button_cancel).performClick()
            waitFor { host.childFragmentManager.fragments.none { it is EnterHandicapDialog }.takeIf { it } }
            assertNull(handedOn)
            assertEquals("", field.text)
            // With no handicap entered, the field asks for one.
            assertEquals("Enter your handicap to go on.", waitFor {
                field.findViewById<ViewGroup>(R.id.form_messages).takeIf { it.childCount > 0 }
                    ?.getChildAt(0)?.findViewById<TextView>(R.id.form_message_title)?.text?.toString()
            })

            field.input.performClick()
            val picked = dialog()
            picked.findViewById<NegativeValueNumberPicker>(R.id.picker_whole).value = -3 + 10
            picked.findViewById<NegativeValueNumberPicker>(R.id.picker_tenths).value = 4
            picked.findViewById<View>(R.id.button_save).performClick()
            assertEquals(BigDecimal("-2.4"), waitFor { handedOn }!!.handicap)
            // The page shows it as players write a plus handicap.
            assertEquals("+2.4", field.text)
        }
    }
}
