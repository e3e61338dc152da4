package com.dralatia.library.view.fragments.profile.editprofile

import android.view.View
import app.data.StandInApp
import app.data.waitFor
import com.dralatia.library.R
import com.dralatia.library.enums.Stance
import com.dralatia.library.service.api.user.models.LoginRequest
import com.dralatia.library.view.fragments.profile.ProfileFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stats.onMainScreen
import stats.page

/**
 * Edit my profile, from the program's start: the settings' edit-profile row opens the edit-profile
 * page, whose stance row opens the stance page; the tapped stance is stored on the stand-in back end.
 */
@RunWith(RobolectricTestRunner::class)
class EditProfileFragmentTest {
    @get:Rule
    val backEnd = StandInApp()

    @Test
    fun aStanceChosenFromTheSettingsEditProfileIsStored() {
        backEnd.signUp()
        onMainScreen { host ->
            host.navController.navigate(R.id.nav_settings)
            host.page<ProfileFragment>()!!.requireView().findViewById<View>(R.id.edit_profile_row).performClick()
            host.page<EditProfileFragment>()!!.requireView().findViewById<View>(R.id.stance_row).performClick()
            host.page<ProfileStanceFragment>()!!.requireView().findViewById<View>(R.id.primary_button).performClick()
            val stored = waitFor {
                runBlocking { backEnd.services.userRepository().userApi.login(LoginRequest(StandInApp.EMAIL, StandInApp.PASSWORD)) }
                    .result!!.user.stance.takeIf { it == Stance.LEFT.id }
            }
            assertEquals(Stance.LEFT.id, stored)
        }
    }
}
