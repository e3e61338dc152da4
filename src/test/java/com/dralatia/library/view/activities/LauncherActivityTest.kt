package com.dralatia.library.view.activities

import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import app.di.ServiceModule
import com.dralatia.app.App
import kotlinx.coroutines.runBlocking
import login.AuthRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The program's start: the launcher, built by the app's own component, opens the next screen. */
@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    private fun nextScreen(storedSession: String?): String? {
        val app = RuntimeEnvironment.getApplication() as App
        if (storedSession != null) {
            val store = (app.generatedComponent() as ServiceModule).authStore()
            runBlocking { store.edit { it[AuthRepository.AUTH_STATE] = storedSession } }
        }
        ActivityScenario.launch(LauncherActivity::class.java).use {
            // The session is read off the main thread; the effect comes back through the main looper.
            repeat(200) {
                shadowOf(Looper.getMainLooper()).idle()
                shadowOf(app).nextStartedActivity?.let { started -> return started.component?.className }
                Thread.sleep(10)
            }
        }
        return null
    }

    @Test
    fun newUserGoesToOnboarding() {
        assertEquals("com.dralatia.library.view.activities.OnboardingActivity", nextScreen(null))
    }

    @Test
    fun signedInUserGoesToMainNavigation() {
        assertEquals("com.dralatia.library.view.activities.MainNavigationActivity", nextScreen("{\"refreshToken\":\"r\"}"))
    }
}
