package com.dralatia.library.view.activities

import app.data.pointBaseUrlAt
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import app.dialog.ConfirmDialogFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/** The onboarding screen checks on every start that the back end still serves this app version. */
@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {

    @get:Rule
    val folder = TemporaryFolder()

    /** Points the manifest's base_url at [baseUrl], starts the screen, and returns the tag of the confirm dialog it shows. */
    private fun dialogOnStart(baseUrl: String): String? {
        val app = RuntimeEnvironment.getApplication()
        pointBaseUrlAt(app, baseUrl)
        ActivityScenario.launch(OnboardingActivity::class.java).use { scenario ->
            repeat(300) {
                shadowOf(Looper.getMainLooper()).idle()
                var shown: String? = null
                scenario.onActivity { activity ->
                    shown = activity.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>()
                        .firstOrNull()?.let { it.tag ?: "" }
                }
                if (shown != null) return shown
                Thread.sleep(10)
            }
        }
        return null
    }

    @Test
    fun versionBelowTheServersMinimumAsksForTheUpdate() {
        val seed = File(folder.root, "seed.json")
        seed.writeText(File("stubs/server/seed.json").readText()
            .replace("\"minVersionNumber\": \"3.0.0\"", "\"minVersionNumber\": \"3.46.0\""))
        val server = StandInServer(seed).start()
        try {
            assertEquals("VersionTooLowTag", dialogOnStart(server.baseUrl))
        } finally {
            server.stop()
        }
    }

    @Test
    fun unreachableServerShowsTheErrorDialog() {
        val server = StandInServer().start()
        val baseUrl = server.baseUrl
        server.stop()
        // The error dialog is shown without a tag.
        assertEquals("", dialogOnStart(baseUrl))
    }
}
