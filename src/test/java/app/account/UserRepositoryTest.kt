/*
 * Drives UserRepository's e-mail sign-in and password reset over HTTP against the server that the
 * StandInApp rule holds, and checks what the repository writes to a test preferences file. The
 * repository is built by hand around a Retrofit UserApi whose OkHttp client adds HeaderInterceptor
 * over a TokenStore on those same preferences. Each test first creates the account through UserApi
 * directly and only then calls the repository. The reset needs requestCode, verifyCode and
 * changePassword in that order, with the code taken from what the server recorded as sent.
 */
package app.account

import app.config.sync.UserPrefs
import app.core3.ModuleBindings
import app.data.StandInApp
import app.di.ComponentHolder
import app.di.ServiceModule
import app.error.UserNotAuthorizedException
import app.io.HeaderInterceptor
import app.io.TokenStore
import app.skill.SkillString
import com.dralatia.library.service.api.user.models.CreateUserRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import userapi.UserApi

/** Sign-in with e-mail and the forgotten-password reset, through UserRepository against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {

    /**
     * The rule comes first because property initializers run in declaration order, and server and
     * userApi read from it.
     */
    @get:Rule val standIn = StandInApp()
    private val server = standIn.server
    private val app = RuntimeEnvironment.getApplication()
    /**
     * TokenStore and UserPrefs both get this file, so the tests can read back what a sign-in
     * stored in it.
     */
    private val prefs = app.getSharedPreferences("user-repository-test", 0)

    // The client carries the app's token header (HeaderInterceptor over the stored user token).
    private val userApi = Retrofit.Builder().baseUrl(server.baseUrl + "auth-proxy/")
        .client(OkHttpClient.Builder().addInterceptor(HeaderInterceptor(TokenStore(prefs), FirebaseCrashlytics.getInstance())).build())
        .addConverterFactory(MoshiConverterFactory.create()).build().create(UserApi::class.java)

    /**
     * Lazy, so the repository and its ServiceModule are built only on first use inside a test, not
     * when the class is constructed.
     */
    private val repository by lazy {
        val services = ServiceModule(ApplicationContextModule(app))
        UserRepository(userApi, UserPrefs(app, prefs, SkillString), UserStore(emptyFlow()), UserMapper,
            ModuleBindings(services, 25, ComponentHolder(services)))
    }

    /**
     * The account is created through UserApi, not the repository, so the repository calls that
     * follow are the only ones under test.
     */
    private fun createAccount() = runBlocking {
        userApi.createUser(CreateUserRequest("ann@example.com", "secret1", "AnnPlays"))
    }

    @Test
    fun signInWithEmailKeepsTheUserAndItsToken() = runBlocking {
        createAccount()
        val user = repository.loginWithEmail("ann@example.com", "secret1").getOrThrow()
        assertEquals("AnnPlays", user.profileName)
        assertEquals("ann@example.com", prefs.getString("com.dralatia.community.userEmail", null))
        assertNotNull(prefs.getString("com.dralatia.community.userToken", null))
    }

    @Test
    fun aWrongPasswordFailsAsNotAuthorizedAndKeepsNothing() = runBlocking {
        createAccount()
        // A successful login would give a null exception here, and the type check below would then
        // fail.
        val error = repository.loginWithEmail("ann@example.com", "wrong").exceptionOrNull()
        assertTrue(error is UserNotAuthorizedException)
        assertNull(prefs.getString("com.dralatia.community.userToken", null))
    }

    @Test
    fun aForgottenPasswordIsResetWithTheMailedCode() = runBlocking {
        createAccount()
        repository.requestCode("ann@example.com").getOrThrow()
        // The code is the one the server recorded for this address; getValue throws if none was
        // sent.
        repository.verifyCode(server.sentResetCodes.getValue("ann@example.com")).getOrThrow()
        repository.changePassword("newsecret").getOrThrow()
        // Once changePassword has succeeded, the old password must no longer sign in.
        assertTrue(repository.loginWithEmail("ann@example.com", "secret1").isFailure)
        assertEquals("AnnPlays", repository.loginWithEmail("ann@example.com", "newsecret").getOrThrow().profileName)
    }
}
