/*
 * Drives the launcher's view model over a real preference DataStore kept in a temporary folder,
 * and checks the first effect it sends after CheckSession. firstEffect can seed the store's file
 * with raw bytes or a stored session, then builds the repository and view model, starts collecting
 * effects and pumps the main looper until one arrives. Each test calls it once with a different
 * stored state.
 */
package app.auth

import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import launcher.AuthEffects
import login.AuthRepository
import app.io.TokenStore
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launcher's decision: where the app starts, from whether a sign-in session is stored. */
@RunWith(RobolectricTestRunner::class)
class OnboardingViewModelTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0)

    private fun firstEffect(storedSession: String?, storeBytes: ByteArray? = null): Any? {
        val file = File(folder.root, "auth.preferences_pb")
        // The bytes are written before the DataStore is created, so its first read meets them as
        // the file's content.
        storeBytes?.let { file.writeBytes(it) }
        val store = PreferenceDataStoreFactory.create { file }
        // The session string goes under AUTH_STATE before the view model exists, so the check
        // finds it already stored.
        if (storedSession != null) runBlocking { store.edit { it[AuthRepository.AUTH_STATE] = storedSession } }
        val viewModel = OnboardingViewModel(AuthRepository(store, TokenStore(prefs)), FirebaseCrashlytics.getInstance())
        val effects = mutableListOf<Any?>()
        // Collection starts before CheckSession is sent, so an effect emitted at once is still
        // recorded.
        viewModel.viewModelScope.launch { viewModel.effects.collect { effects += it } }
        viewModel.onAction(CheckSession)
        // The session is read off the main thread; the effect comes back through the main looper.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (effects.isNotEmpty()) return effects.first()
            // 200 rounds of 10 ms bound the wait to about two seconds; if nothing arrives, null
            // makes the assertion fail.
            Thread.sleep(10)
        }
        return null
    }

    @Test
    fun signedOutGoesToOnboarding() {
        assertEquals(AuthEffects.navigateToOnboarding, firstEffect(null))
    }

    @Test
    fun storedSessionGoesToMain() {
        // A JSON string holding only a refresh token counts as a stored session here.
        assertEquals(AuthEffects.navigateToMain, firstEffect("{\"refreshToken\":\"r\"}"))
    }

    @Test
    fun unreadableSessionStoreGivesTheErrorEffect() {
        // These four bytes replace the store's file; the test expects OnboardingError instead of a
        // navigation effect.
        val effect = firstEffect(null, storeBytes = byteArrayOf(-1, -1, -1, -1))
        assertTrue(effect is OnboardingError)
    }
}
