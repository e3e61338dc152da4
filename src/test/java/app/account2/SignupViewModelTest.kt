/*
 * Drives SignupViewModel through a sign-up, with its checks built as the app builds them, against
 * the StandInApp HTTP server, and reads the field states and effects it leaves. The e-mail and
 * profile-name checks and the repository share one Retrofit UserApi; the password check is local.
 * signUp starts collecting effects, sends one CreateProfileAction and then polls the main looper
 * until a result shows. The tests then check which rule each field broke, that nothing is created
 * without privacy consent, and that a stopped server ends in the error dialog.
 */
package app.account2

import android.os.Looper
import android.util.Patterns
import androidx.lifecycle.viewModelScope
import account.ShowDialog
import analytics3.AnalyticsTracker
import app.account.UserMapper
import app.account.UserRepository
import app.account.UserStore
import app.config.sync.UserPrefs
import app.core3.ModuleBindings
import app.data.StandInApp
import app.di.ComponentHolder
import app.di.ServiceModule
import app.skill.SkillString
import app.ui.style.ErrorInputState
import app.validation.CheckRule
import app.validation.ErrorText
import app.validation.LengthRule
import app.validation.ValidationModule
import dagger.hilt.android.internal.modules.ApplicationContextModule
import java.util.Locale
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import userapi.UserApi
import validation.EmailSignupValidationService
import validation.PasswordSignupValidationService
import validation.ProfileNameValidationService

/** Sign-up with e-mail, profile name and password, against the stand-in back end over HTTP. */
@RunWith(RobolectricTestRunner::class)
class SignupViewModelTest {

    @get:Rule val standIn = StandInApp()
    private val server = standIn.server
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This client adds no header interceptor, so its requests carry no stored token.
     */
    private val userApi = Retrofit.Builder().baseUrl(server.baseUrl + "auth-proxy/")
        .addConverterFactory(MoshiConverterFactory.create()).build().create(UserApi::class.java)
    private val prefs = app.getSharedPreferences("signup-test", 0)

    // The view model as ServiceProvider builds its checks (ids 52, 60 and 80) and the repository.
    private val viewModel: SignupViewModel by lazy {
        // One required rule is shared by all three validation services.
        val required = ValidationModule.requiredRule(app)
        val services = ServiceModule(ApplicationContextModule(app))
        SignupViewModel(
            EmailSignupValidationService(
                CheckRule(Patterns.EMAIL_ADDRESS, ErrorText(app.getString(2132018390)), 2),
                CheckRule(userApi, ErrorText(app.getString(2132018389)), 1),
                required,
            ),
            ProfileNameValidationService(
                required,
                LengthRule(5, ErrorText(app.getString(2132018395))),
                CheckRule(ErrorText(app.getString(2132018393)), userApi),
            ),
            PasswordSignupValidationService(required, LengthRule(6, ErrorText(app.getString(2132018337)))),
            UserRepository(userApi, UserPrefs(app, prefs, SkillString), UserStore(emptyFlow()), UserMapper,
                ModuleBindings(services, 25, ComponentHolder(services))),
            AnalyticsTracker(listOf()),
        )
    }
    private val effects = mutableListOf<Any?>()

    /**
     * privacyAccepted defaults to true, so only the test that passes false sends the form without
     * consent.
     */
    private fun signUp(email: String, profileName: String, password: String, privacyAccepted: Boolean = true) {
        // Effects are gathered into the list before the action is sent.
        viewModel.viewModelScope.launch { viewModel.effects.collect { effects += it } }
        viewModel.onAction(CreateProfileAction(UserProfileData(email, profileName, password, false, privacyAccepted, Locale.US)))
        // The checks and the request run over HTTP; their results come back through the main looper.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            // The loop stops once an effect other than PlainAction has arrived, or once the e-mail
            // field holds a check result. After 300 rounds of 10 ms, about 3 s, it gives up, and
            // the asserts run on whatever state there is.
            if (effects.any { it !is PlainAction } || viewModel.state.value.emailFieldState.inputState != null) {
                // One more idle runs whatever the last result posted to the main looper.
                shadowOf(Looper.getMainLooper()).idle()
                return
            }
            Thread.sleep(10)
        }
    }

    /**
     * Reads the message texts of a field in error; the cast throws if the field holds no
     * ErrorInputState.
     */
    private fun errors(field: formfield.TextFieldState) = (field.inputState as ErrorInputState).items.map { (it as ErrorText).text }

    @Test
    fun eachFieldShowsTheFirstCheckItBreaks() {
        // "ann@" fails the address pattern, a blank name fails the required rule before the length
        // rule is reached, and "abc" is shorter than 6 characters.
        signUp("ann@", " ", "abc")
        val state = viewModel.state.value
        assertEquals(listOf("Enter a valid e-mail address"), errors(state.emailFieldState))
        assertEquals(listOf("This field is required"), errors(state.profileNameFieldState))
        assertEquals(listOf("The password must be at least 6 characters"), errors(state.passwordFieldState))
        // The checks failed, so not even a loading effect was sent.
        assertTrue(effects.isEmpty())
        assertEquals(false, runBlocking { userApi.isEmailInUse(com.dralatia.library.service.api.user.models.IsEmailInUseRequest("ann@")) }.result!!.inUse)
    }

    @Test
    fun validFormWithoutThePrivacyPolicySendsNothing() {
        // All the fields are valid, but without consent the account is not created, so the address
        // below is still free.
        signUp("bob@example.com", "BobPlays", "secret1", privacyAccepted = false)
        assertTrue(effects.isEmpty())
        assertEquals(false, runBlocking { userApi.isEmailInUse(com.dralatia.library.service.api.user.models.IsEmailInUseRequest("bob@example.com")) }.result!!.inUse)
    }

    @Test
    fun aFailedRequestShowsTheErrorDialog() {
        // Stopping the server makes the HTTP calls of the checks and of the request fail.
        server.stop()
        signUp("bob@example.com", "BobPlays", "secret1")
        // Loading comes first, and the failure ends in a ShowDialog effect.
        assertEquals(PlainAction.Loading, effects.first())
        assertTrue(effects.last() is ShowDialog)
    }
}
