package com.dralatia.library.view.activities

import android.view.View
import androidx.test.core.app.ActivityScenario
import app.data.StandInApp
import com.amplitude.api.Amplitude
import app.data.StandInApp.Companion.EMAIL
import app.data.StandInClients
import app.data.waitFor
import app.dialog.ConfirmDialogFragment
import com.dralatia.library.R
import com.dralatia.library.service.api.user.models.LoginRequest
import com.dralatia.library.service.api.user.models.SsoLinkRequest
import com.dralatia.library.view.customViews.PasswordLayout
import com.dralatia.library.view.fragments.profile.AccountSettingsFragment
import com.dralatia.library.view.fragments.profile.ProfileFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stats.onMainScreen
import stats.page
import userapi.UserApi

/**
 * Unlinking the GDO account, from the program's start: Ann's account is linked to GDO, the device
 * speaks Japanese and GDO is on, so account settings offer the GDO account row; its page's unlink
 * button leads to the password page, whose password (checked by the app's rule) and confirmation
 * end the link on the back end, which from then on signs Ann in with that password; the unlink is
 * tracked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ja")
class UnlinkGdoActivityTest {
    @get:Rule
    val backEnd = StandInApp()
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theNewPasswordReplacesTheGdoSignIn() {
        backEnd.gdo(true)
        backEnd.signUp()
        runBlocking {
            backEnd.services.userRepository().userApi.ssoLink(SsoLinkRequest("gdo-ann", 1))
            backEnd.services.userRepository().loadUserSafely()
        }
        onMainScreen { host ->
            host.navController.navigate(R.id.nav_settings)
            host.page<ProfileFragment>()!!.requireView().findViewById<View>(R.id.settings_row).performClick()
            host.page<AccountSettingsFragment>()!!.requireView().findViewById<View>(R.id.unlink_gdo_row).performClick()
            val unlink = waitFor { shadowOf(app).nextStartedActivity }!!
            val password = ActivityScenario.launch<UnlinkGdoActivity>(unlink).use { scenario ->
                scenario.onActivity { it.findViewById<View>(R.id.unlink_gdo_button).performClick() }
                waitFor { shadowOf(app).nextStartedActivity }!!
            }
            ActivityScenario.launch<UnlinkGdoChangePasswordActivity>(password).use { scenario ->
                lateinit var page: UnlinkGdoChangePasswordActivity
                scenario.onActivity { page = it }
                val field = page.findViewById<PasswordLayout>(R.id.unlink_password)
                // A password without an upper-case letter and a digit is marked with the app's rule, and nothing is asked.
                field.binding.editText.setText("newpass")
                page.findViewById<View>(R.id.unlink_password_button).performClick()
                assertEquals(page.getString(R.string.password_rule), field.binding.inputLayout.error.toString())
                assertEquals(emptyList<Any>(), page.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>())
                field.binding.editText.setText("NewPass123")
                page.findViewById<View>(R.id.unlink_password_button).performClick()
                val dialog = waitFor { page.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull()?.view }!!
                dialog.findViewById<View>(R.id.blue_button).performClick()
                waitFor { runBlocking { runCatching { StandInClients(backEnd.server).api(UserApi::class.java).login(LoginRequest(EMAIL, "NewPass123")).result } }.getOrNull() }!!
                assertEquals(1, waitFor { Amplitude.getInstance().unsentEvents.count { it.first == "Unlink GDO" }.takeIf { it > 0 } })
            }
        }
    }
}
