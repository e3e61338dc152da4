package com.dralatia.library.view.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.graphics.ImageFormat
import android.media.Image
import android.view.View
import android.widget.TextView
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import events.ComposeScreen
import app.data.appServices
import app.data.waitFor
import app.rating.ReviewBindings
import com.amplitude.api.Amplitude
import com.dralatia.library.R
import com.dralatia.library.view.fragments.HomeFragment
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import java.lang.reflect.Proxy
import java.nio.ByteBuffer

/** Home's QR scanner: a range's code, read from a camera frame, checks the player in and closes the scanner. */
@RunWith(RobolectricTestRunner::class)
class ScanQRCodeActivityTest {

    /** A camera frame (YUV, as CameraX gives it); what it shows is up to the scanner below. */
    private class Frame : Image() {
        /**
         * Three planes of row stride 4 and pixel stride 1; each getBuffer call gives a new 16-byte
         * buffer, 4 rows of 4 for a 4x4 frame, whose contents don't matter because the stub
         * scanner never reads them.
         */
        private val planes = Array<Plane>(3) {
            object : Plane() {
                override fun getRowStride() = 4
                override fun getPixelStride() = 1
                override fun getBuffer(): ByteBuffer = ByteBuffer.allocate(16)
            }
        }
        /**
         * Set by close, so a test can check that the analyzer released the frame after reading it.
         */
        var closed = false
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = 4
        override fun getHeight() = 4
        override fun getTimestamp() = 0L
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes() = planes
        override fun close() { closed = true }
    }

    /**
     * Closing the proxy closes the wrapped Frame, so Frame.closed also shows whether the proxy was
     * closed.
     */
    private class FrameProxy(override val image: Frame) : ImageProxy {
        override val width = 4
        override val height = 4
        override val format = ImageFormat.YUV_420_888
        override val imageInfo = object : ImageInfo {
            override val timestamp = 0L
            override val rotationDegrees = 0
        }
        override fun close() = image.close()
    }

    /** ML Kit's scanner as it answers for a frame that shows [code] (its decoder is native, which the JVM can't run). */
    private fun scannerReading(code: String): BarcodeScanner {
        // A dynamic proxy of BarcodeSource: the raw and display values both answer the given code,
        // the format is QR and the value type is URL, and every other method answers null.
        val source = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BarcodeSource::class.java)) { _, method, _ ->
            when (method.name) {
                "getRawValue", "getDisplayValue" -> code
                "getFormat" -> Barcode.FORMAT_QR_CODE
                "getValueType" -> Barcode.TYPE_URL
                else -> null
            }
        } as BarcodeSource
        // The scanner's process answers an already completed Task holding one Barcode built on the
        // source above, whatever frame it is given; all other methods answer null.
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BarcodeScanner::class.java)) { _, method, _ ->
            if (method.name == "process") Tasks.forResult(listOf(Barcode(source))) else null
        } as BarcodeScanner
    }

    /** Ann opens the scanner from Home's quick scanner button: [block] gets it, the back end and her token. */
    private fun onScanner(block: (ScanQRCodeActivity, ActivityScenario<ScanQRCodeActivity>, StandInServer, String) -> Unit) {
        // Each call has its own server, which is stopped in the finally block even when the
        // block's assertions fail.
        val server = StandInServer().start()
        val config = FirebaseRemoteConfig.getInstance()
        try {
            val app = RuntimeEnvironment.getApplication()
            val services = appServices(app, server)
            // Creating the user stores her token in shared preferences, which the next line reads;
            // the !! fails the test if none was stored.
            runBlocking { services.userRepository().createUser("ann@example.com", "Ann", "secret1").getOrThrow() }
            val token = services.sharedPreferences().getString("com.dralatia.community.userToken", null)!!
            // The remote config default turns on Home's quick scanner button; finally sets it back
            // to false so that later tests see it off.
            config.setDefaultsAsync(mapOf("quick_qr_scanner_enabled" to true))
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
            // The analytics queue is emptied so that the event counts at the end include only this
            // run's events.
            Amplitude.getInstance().unsentEvents.clear()

            // Home's quick scanner button opens the scanner.
            val scanIntent = ActivityScenario.launch<MainNavigationActivity>(MainNavigationActivity.launchIntent(app, false)).use { scenario ->
                lateinit var main: MainNavigationActivity
                scenario.onActivity { main = it }
                val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                val screen = ComposeScreen(host)
                val button = main.getString(R.string.home_scan_qr_code)
                screen.awaitUntil { screen.button(button) != null }
                screen.click(button)
                // waitFor gives null if nothing starts in time, which the assertNotNull below
                // reports as "the scanner opens".
                waitFor { shadowOf(main).nextStartedActivity }
            }
            assertNotNull("the scanner opens", scanIntent)
            assertEquals(ScanQRCodeActivity::class.java.name, scanIntent!!.component?.className)

            // Launching for a result lets the tests read the code the scanner finishes with
            // through scenario.result.
            ActivityScenario.launchActivityForResult<ScanQRCodeActivity>(scanIntent).use { scenario ->
                lateinit var scanner: ScanQRCodeActivity
                scenario.onActivity { scanner = it }
                block(scanner, scenario, server, token)
            }
        } finally {
            config.setDefaultsAsync(mapOf("quick_qr_scanner_enabled" to false))
            server.stop()
        }
    }

    private val rangeCode = "https://api.golfrange.example/checkin?guid=2f9c6a8e-5b1d-4c7e-9a3f-1d2e3f4a5b6c"

    @Test
    fun aScannedRangeCodeChecksThePlayerInAndClosesTheScanner() = onScanner { scanner, scenario, server, token ->
        val frame = Frame()
        // The time is taken before the scan, so lastRangeSession being at least this value shows
        // that the session was stored by this check-in.
        val scanned = System.currentTimeMillis()
        // The frame goes straight to the view model with the stubbed scanner, skipping CameraX's
        // analyzer.
        scanner.viewModel.analyzeImage(FrameProxy(frame), scannerReading(rangeCode))
        assertNotNull("the scanner closes", waitFor { scanner.isFinishing.takeIf { it } })
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        assertEquals(true, frame.closed)
        // checkedInRange gives an untyped value, so it is cast to Number and converted to Int
        // whatever numeric type the server uses.
        assertEquals(101, (server.checkedInRange(token) as Number).toInt())
        // The check-in starts a range session: Home's review prompt waits its holdoff from now.
        val services = appServices(scanner.application, server)
        // ReviewBindings reads lastRangeSession from the same shared preferences that the check-in
        // wrote to.
        assertTrue(ReviewBindings(scanner.application, services.sharedPreferences()).lastRangeSession >= scanned)
        // Opening the scanner, and its way in from Home's quick scanner, were tracked once.
        assertEquals(1, Amplitude.getInstance().unsentEvents.count { it.first == "Open Qr Code Scanner" })
        // Exactly one event of each name: a second open or a repeated tracking call would make a
        // count of 2.
        assertEquals(1, Amplitude.getInstance().unsentEvents.count { it.first == "Open Quick Qr Scanner" })
    }

    /** A range's code opened as a link (read by the phone's camera app) opens the scanner, which checks the player in and closes. */
    @Test
    fun aRangeCodeOpenedAsALinkChecksThePlayerIn() {
        val server = StandInServer().start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val services = appServices(app, server)
            runBlocking { services.userRepository().createUser("ann@example.com", "Ann", "secret1").getOrThrow() }
            val token = services.sharedPreferences().getString("com.dralatia.community.userToken", null)!!
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
            // ACTION_VIEW with the BROWSABLE category is how a link read by another app reaches
            // this one.
            val link = Intent(Intent.ACTION_VIEW, Uri.parse(rangeCode)).addCategory(Intent.CATEGORY_BROWSABLE)
            // Resolving the link through the package manager checks that the manifest's intent
            // filter sends it to the scanner.
            val opens = app.packageManager.resolveActivity(link, 0)!!.activityInfo.name
            assertEquals(ScanQRCodeActivity::class.java.name, opens)
            // The explicit class name makes the launch open the resolved activity while the intent
            // keeps the link's data.
            ActivityScenario.launchActivityForResult<ScanQRCodeActivity>(link.setClassName(app, opens)).use { scenario ->
                lateinit var scanner: ScanQRCodeActivity
                scenario.onActivity { scanner = it }
                // No frame is analyzed here: the scanner checks in from the link's data alone and
                // then finishes.
                assertNotNull("the scanner closes", waitFor { scanner.isFinishing.takeIf { it } })
                assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
            }
            assertEquals(101, (server.checkedInRange(token) as Number).toInt())
        } finally {
            server.stop()
        }
    }

    /** A code that is no range's is told as invalid; the dialog's OK scans again, and the next frame's range code checks in. */
    @Test
    fun anInvalidCodeIsToldAndItsOkScansAgain() = onScanner { scanner, _, server, token ->
        scanner.viewModel.analyzeImage(FrameProxy(Frame()), scannerReading("bay 7"))
        // The invalid-code dialog is a fragment tagged "invalidQrCode"; its view is polled until
        // it exists.
        val dialog = waitFor { scanner.supportFragmentManager.findFragmentByTag("invalidQrCode")?.view }!!
        assertEquals("This QR code is not a range code. Try again.", dialog.findViewById<TextView>(R.id.message).text.toString())
        // blue_button is the dialog's OK, which resumes scanning.
        dialog.findViewById<View>(R.id.blue_button).performClick()
        // Null from the server means that no range is checked in for this token.
        assertNull(server.checkedInRange(token))

        // The second frame is read only because OK resumed scanning; this one carries the range
        // code.
        scanner.viewModel.analyzeImage(FrameProxy(Frame()), scannerReading(rangeCode))
        assertNotNull("the scanner closes", waitFor { scanner.isFinishing.takeIf { it } })
        assertEquals(101, (server.checkedInRange(token) as Number).toInt())
    }
}
