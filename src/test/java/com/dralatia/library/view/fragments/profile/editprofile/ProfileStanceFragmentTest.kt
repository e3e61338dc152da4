package com.dralatia.library.view.fragments.profile.editprofile

import app.data.StandInApp
import app.data.waitFor
import android.os.Looper
import android.view.View
import androidx.test.core.app.ActivityScenario
import app.di.ServiceModule
import com.dralatia.library.enums.Stance
import com.dralatia.library.service.api.user.models.LoginRequest
import com.dralatia.library.view.activities.UnableToConnectActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Edit my stance: the profile's stance page, in an activity of the app and with the view model the
 * app's DI builds, saves the tapped stance to the back end and shows it selected.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileStanceFragmentTest {
    @get:Rule
    val backEnd = StandInApp()

    @Test
    fun theTappedStanceIsSavedAndShownSelected() {
        backEnd.signUp()
        ActivityScenario.launch(UnableToConnectActivity::class.java).use { scenario ->
            var fragment: ProfileStanceFragment? = null
            scenario.onActivity { activity ->
                fragment = ProfileStanceFragment()
                activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment!!).commitNow()
            }
            val left = fragment!!.requireView().findViewById<View>(com.dralatia.library.R.id.primary_button)
            scenario.onActivity { left.performClick() }
            val saved = waitFor {
                runBlocking { backEnd.services.userRepository().userApi.login(LoginRequest(StandInApp.EMAIL, StandInApp.PASSWORD)) }
                    .result!!.user.stance.takeIf { it == Stance.LEFT.id }
            }
            assertEquals(Stance.LEFT.id, saved)
            assertTrue(waitFor { left.isSelected.takeIf { it } } == true)
        }
    }
}
