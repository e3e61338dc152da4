package com.dralatia.library.view.fragments.onboarding.completeprofile.skilllevel

import app.data.StandInApp
import app.data.pointBaseUrlAt
import app.data.waitFor
import android.os.Bundle
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.model.SkillLevelSkill
import com.dralatia.library.R
import com.dralatia.library.view.activities.OnboardingActivity
import com.dralatia.library.view.model.SkillLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Select my skill level (onboarding step): the page, in the onboarding activity with the view model
 * the app's DI builds, lists the levels and hands the picked one to the profile flow on save; a save before any pick
 * marks the list in error.
 */
@RunWith(RobolectricTestRunner::class)
class CompleteProfileSelectSkillFragmentTest {
    @get:Rule val standIn = StandInApp()
    private val server = standIn.server

    init {
        val app = RuntimeEnvironment.getApplication()
        pointBaseUrlAt(app, server.baseUrl)
    }

    @Test
    fun thePickedLevelIsHandedOnWhenSaved() {
        ActivityScenario.launch(OnboardingActivity::class.java).use { scenario ->
            var result: Bundle? = null
            lateinit var fragment: CompleteProfileSelectSkillFragment
            scenario.onActivity { activity ->
                activity.supportFragmentManager.setFragmentResultListener("select_skill_request_key", activity) { _, bundle ->
                    result = bundle
                }
                fragment = CompleteProfileSelectSkillFragment()
                activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            }
            val view = fragment.requireView()
            val list = view.findViewById<RecyclerView>(R.id.recycler_view)
            val button = view.findViewById<android.view.View>(R.id.button)
            // Save before any pick: the levels show the error and nothing is handed on.
            scenario.onActivity { button.performClick() }
            assertEquals(true, waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.isActivated?.takeIf { it } })
            assertNull(result)
            val row = waitFor { list.findViewHolderForAdapterPosition(SkillLevel.INTERMEDIATE.ordinal) }!!
            scenario.onActivity { row.itemView.performClick() }
            waitFor { button.isActivated.takeIf { !it } }
            scenario.onActivity { button.performClick() }
            val picked = waitFor { result }?.getParcelable<SkillLevelSkill>("select_skill_bundle_key")
            assertEquals(SkillLevel.INTERMEDIATE, picked?.skillLevel)
        }
    }
}
