package com.dralatia.library.view.fragments.onboarding.connect

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.data.StandInApp
import app.data.StandInApp.Companion.EMAIL
import app.data.StandInApp.Companion.PASSWORD
import app.data.StandInClients
import app.data.waitFor
import app.dialog.ConfirmDialogFragment
import app.map.DefaultOption
import com.dralatia.library.R
import com.dralatia.library.enums.ThirdParty
import com.dralatia.library.view.customViews.LoadingOverlay
import com.dralatia.library.service.api.user.models.CreateUserRequest
import com.dralatia.library.view.activities.MainNavigationActivity
import com.dralatia.library.view.fragments.onboarding.afterGoogleSignIn
import com.dralatia.library.view.fragments.onboarding.googleIdToken
import com.dralatia.library.view.model.AuthData
import com.dralatia.library.view.model.AuthToken
import com.dralatia.library.view.model.Email
import com.dralatia.library.view.model.UserId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stats.page
import userapi.UserApi
import java.time.Duration

/**
 * Connecting a Google sign-in to the account that has its e-mail address, from the program's start
 * signed out: the start page's Google button, Google's sign-in page (here the test answers it with
 * Ann's Google account, as Google would), then the back end finds the account of that e-mail and the
 * start page goes to the linking page with the sign-in's data, whose button leads to the code page;
 * the code that the stand-in back end sent links the sign-in to the account.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectToAccountFragmentTest {
    @get:Rule
    val backEnd = StandInApp()
    private val app = RuntimeEnvironment.getApplication()
    private val google = AuthData(Email(EMAIL), UserId("google-ann"), AuthToken(googleIdToken(EMAIL)))

    init {
        runBlocking { StandInClients(backEnd.server).api(UserApi::class.java).createUser(CreateUserRequest(EMAIL, PASSWORD, "ann")) }
    }

    private fun linked() = runBlocking { backEnd.services.userRepository().loginWithSso(google, ThirdParty.GOOGLE) }.isSuccess

    /** Launcher, onboarding, Google's sign-in, the linking page and its button: gives the code page once the back end has sent the code. */
    private fun <T> onCodePage(block: (ConnectToAccountCodeFragment, String) -> T): T = afterGoogleSignIn("google-ann", EMAIL) { host ->
        val linking = host.page<ConnectToAccountFragment>()!!.requireView()
        assertTrue(linking.findViewById<TextView>(R.id.messageText).text.contains(EMAIL))
        linking.findViewById<View>(R.id.actionButton).performClick()
        val codePage = host.page<ConnectToAccountCodeFragment>()!!
        block(codePage, waitFor { backEnd.server.linkCodes[EMAIL] }!!)
    }

    @Test
    fun theCodeSentByEmailConnectsTheSignInToTheAccount() {
        onCodePage { codePage, code ->
            codePage.codeInput!!.setText(code)
            // The page says the account is connected, then (a second on) the app opens its main navigation.
            val next = waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); shadowOf(app).nextStartedActivity }
            assertEquals(MainNavigationActivity::class.java.name, next?.component?.className)
        }
        assertTrue(linked())
    }

    /** A wrong code links nothing: the page stays and shows the error (no longer that it checks the code), and the sign-in still has no account. */
    @Test
    fun aWrongCodeConnectsNothing() {
        onCodePage { codePage, code ->
            codePage.codeInput!!.setText(if (code == "123456") "654321" else "123456")
            val dialog = waitFor { codePage.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull()?.view }!!
            assertEquals(app.getString(R.string.something_went_wrong_title), dialog.findViewById<TextView>(R.id.title).text.toString())
            assertEquals(DefaultOption.INSTANCE, codePage.requireActivity().findViewById<LoadingOverlay>(R.id.loading_overlay).stateFlow.value)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            assertEquals(null, shadowOf(app).nextStartedActivity)
            assertEquals(code, backEnd.server.linkCodes[EMAIL])
        }
        assertTrue(!linked())
    }
}
