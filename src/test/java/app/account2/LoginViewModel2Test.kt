package app.account2

import account.LoginRequested
import account.NavigateToSignup
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.di.ComponentHolder
import app.di.ServiceModule
import app.di.ViewModelComponentImpl
import com.dralatia.app.App
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import net.openid.appauth.AuthorizationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The onboarding start page's choices, through its view model as the app's DI builds it. */
@RunWith(RobolectricTestRunner::class)
class LoginViewModel2Test {

    private val viewModel: LoginViewModel2 = run {
        val services = (RuntimeEnvironment.getApplication() as App).generatedComponent() as ServiceModule
        ViewModelComponentImpl(services, ComponentHolder(services), SavedStateHandle())
            .hiltViewModelMap[LoginViewModel2::class.java]!!.get() as LoginViewModel2
    }

    /** Sends [intent] and gives the effect it leads to, or null for none. */
    private fun effectOf(intent: RetryIntent): Any? {
        viewModel.onAction(intent)
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { withTimeoutOrNull(200) { viewModel.effects.first() } }
    }

    /** Without the Keycloak flag the buttons open the e-mail login and the sign-up form. */
    @Test
    fun theButtonsOpenTheEmailLoginAndTheSignUp() {
        assertEquals(LoginRequested, effectOf(LoginStep))
        assertEquals(NavigateToSignup, effectOf(RegisterStep))
    }

    /** A sign-in page the user closed shows nothing; any other failure shows its error. */
    @Test
    fun aClosedSignInPageShowsNoErrorOtherFailuresDo() {
        val cancelled = AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW
        assertNull(effectOf(AppAuthCompletedResult(null, cancelled)))
        val failed = AuthorizationException.GeneralErrors.NETWORK_ERROR
        assertEquals(AuthErrorResult(failed), effectOf(AppAuthCompletedResult(null, failed)))
    }
}
