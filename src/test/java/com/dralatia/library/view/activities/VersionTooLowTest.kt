package com.dralatia.library.view.activities

import android.view.View
import app.data.appServices
import app.data.waitFor
import java.io.File
import kotlinx.coroutines.runBlocking
import com.dralatia.library.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import stats.onMainScreen

/** A signed-in user's start on a back end that serves only newer versions: the main screen asks for the update, whose button opens the store listing. */
@RunWith(RobolectricTestRunner::class)
class VersionTooLowTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun theUpdateButtonOpensTheStoreListing() {
        val seed = File(folder.root, "seed.json")
        // Only the exact text "minVersionNumber": "3.0.0" is replaced, so if the stub seed's
        // spacing or value differs, the seed is left unchanged and no update dialog appears.
        seed.writeText(File("stubs/server/seed.json").readText()
            .replace("\"minVersionNumber\": \"3.0.0\"", "\"minVersionNumber\": \"3.46.0\""))
        val server = StandInServer(seed).start()
        try {
            val app = RuntimeEnvironment.getApplication()
            // The user is created on the server before the main screen opens, so the screen starts
            // signed in.
            runBlocking { appServices(app, server).userRepository().createUser("ann@example.com", "Ann", "secret1").getOrThrow() }
            onMainScreen { host ->
                val dialog = waitFor { host.requireActivity().supportFragmentManager.findFragmentByTag("VersionTooLowTag")?.view }!!
                dialog.findViewById<View>(R.id.blue_button).performClick()
                // nextStartedActivity removes the intent it returns, so an intent with another URI
                // is consumed rather than checked again.
                assertNotNull(waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.dataString == "market://details?id=com.fairway.community" } })
            }
        } finally {
            server.stop()
        }
    }

    /** A minimum in fewer parts that this version has (3.45) is met: no update is asked for. */
    @Test
    fun aShorterMinimumThatThisVersionMeetsIsMet() {
        val seed = File(folder.root, "seed.json")
        seed.writeText(File("stubs/server/seed.json").readText()
            .replace("\"minVersionNumber\": \"3.0.0\"", "\"minVersionNumber\": \"3.45\""))
        val server = StandInServer(seed).start()
        try {
            val services = appServices(RuntimeEnvironment.getApplication(), server)
            // isLatestVersion yields a Result; getOrThrow makes a failed request fail the test
            // instead of reading as false.
            assertTrue(runBlocking { services.sessionRepository().isLatestVersion() }.getOrThrow())
        } finally {
            server.stop()
        }
    }
}
