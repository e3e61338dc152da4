package com.dralatia.library.view.fragments.profile

import android.view.View
import app.data.StandInApp
import app.data.waitFor
import app.dralatia.mappers.EmailMarketingOption
import com.dralatia.library.R
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stats.onMainScreen
import stats.page

/**
 * Receive communications, from the program's start: the settings tab's communications row opens
 * the page, whose switch shows the user's marketing-e-mail choice from the stand-in back end and
 * stores a change there; once opened, the row is no longer badged.
 */
@RunWith(RobolectricTestRunner::class)
class ReceiveCommunicationsFragmentTest {
    @get:Rule
    val backEnd = StandInApp()

    @Test
    fun theCommunicationsRowShowsAndStoresTheMarketingEmailChoice() {
        val user = backEnd.signUp()
        val users = backEnd.services.userRepository()
        runBlocking { users.setUserPreferences(null, null, null, EmailMarketingOption.ACCEPT.value).getOrThrow() }
        fun stored() = runBlocking { users.loadUser(user.id).acceptsEmailMarketing }

        onMainScreen { host ->
            host.navController.navigate(R.id.nav_settings)
            host.page<ProfileFragment>()!!.requireView().findViewById<View>(R.id.communications_row).performClick()
            val switch = host.page<ReceiveCommunicationsFragment>()!!.requireView().findViewById<SwitchMaterial>(R.id.toggle_switch)
            // Enabled once the back end's answer is in, checked for an accepted choice.
            assertNotNull(waitFor { switch.takeIf { it.isEnabled && it.isChecked } })

            switch.performClick()
            assertEquals(EmailMarketingOption.DECLINE, waitFor { stored().takeIf { it == EmailMarketingOption.DECLINE } })
            assertNotNull(waitFor { switch.takeIf { it.isEnabled && !it.isChecked } })

            // Once opened, the settings' communications row is no longer badged.
            host.navController.popBackStack()
            val settings = host.page<ProfileFragment>()!!.requireView()
            assertEquals(View.GONE, settings.findViewById<View>(R.id.communications_row).findViewById<View>(R.id.row_badge).visibility)
        }
    }
}
