package app.dashboard

import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.data.StandInApp
import app.data.waitFor
import app.di.ComponentHolder
import app.di.ViewModelComponentImpl
import app.model.Range
import app.wifi.CipherKeys
import com.dralatia.library.view.helpers.BarcodeValidator.BarcodeRange
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import javax.crypto.Cipher

/** A bay's pay-to-play code: the range and the date it is paid until, encrypted under the app's key. */
internal fun payCode(rangeId: String, expirationDate: String): String {
    val json = """{"rangeId":"$rangeId","expirationDate":"$expirationDate"}"""
    val cipher = Cipher.getInstance("AES/CBC/NoPadding").apply { init(Cipher.ENCRYPT_MODE, CipherKeys.secretKey, CipherKeys.iv) }
    return Base64.encodeToString(cipher.doFinal(json.padEnd((json.length + 15) / 16 * 16).toByteArray()), Base64.NO_WRAP)
}

/** The QR scanner (ScanViewModel, as the app's DI builds it): a range's code checks the player in on the back end. */
@RunWith(RobolectricTestRunner::class)
class ScanViewModelTest {
    @get:Rule val standIn = StandInApp()
    private val server = standIn.server
    private val services = standIn.services
    private val effects = mutableListOf<Any>()
    private lateinit var viewModel: ScanViewModel
    private lateinit var token: String

    @Before
    fun open() {
        runBlocking { services.userRepository().createUser("ann@example.com", "Ann", "secret1").getOrThrow() }
        token = services.sharedPreferences().getString("com.dralatia.community.userToken", null)!!
        viewModel = ViewModelComponentImpl(services, ComponentHolder(services), SavedStateHandle())
            .hiltViewModelMap[ScanViewModel::class.java]!!.get() as ScanViewModel
        viewModel.viewModelScope.launch { viewModel.effects.collect { effects += it } }
    }

    @After
    fun stop() {
        viewModel.viewModelScope.cancel()
    }

    private fun scan(code: String, payToPlay: TrmPayToPlayData? = null): Any? {
        effects.clear()
        viewModel.onAction(BarcodeDetectedEvent(code, payToPlay, false))
        return waitFor { effects.firstOrNull() }
    }

    @Test
    fun aScannedRangeCodeChecksThePlayerIn() {
        assertEquals(NoOpEffect, scan("https://api.golfrange.example/checkin?guid=2f9c6a8e-5b1d-4c7e-9a3f-1d2e3f4a5b6c"))
        assertEquals(101, (server.checkedInRange(token) as Number).toInt())
    }

    @Test
    fun otherCodesOpenAsLinksOrShowAsInvalid() {
        // A range link whose code the back end does not know, and a guid that is no UUID.
        val unknown = "https://api.golfrange.example/checkin?guid=00000000-0000-4000-8000-000000000000"
        assertEquals(ShowInvalidQrCodeEffect("00000000-0000-4000-8000-000000000000", false), scan(unknown))
        assertEquals(GoToUrlEffect("https://api.golfrange.example/checkin?guid=bay-7"), scan("https://api.golfrange.example/checkin?guid=bay-7"))
        // A link on another host opens as a link; plain text is invalid.
        assertEquals(GoToUrlEffect("https://example.com/menu"), scan("https://example.com/menu"))
        assertEquals(ShowInvalidQrCodeEffect("bay 7", false), scan("bay 7"))
        assertNull(server.checkedInRange(token))
    }

    /** A pay code is checked in its range's zone, or in the device's when the range's zone name can't be read. */
    @Test
    fun aPayCodeForARangeWhoseZoneCantBeReadIsCheckedInTheDeviceZone() {
        val range = Range(101, "r-101", "Springfield Driving Range", null, null, null, null, null, 39.78, -89.65, 0L, "US", "Springfield", null, false, true, true, false, false)
        val tomorrow = LocalDate.now().plusDays(1).toString()
        assertEquals(LaunchTrmEffect("r-101", BarcodeRange("r-101", tomorrow)), scan(payCode("r-101", tomorrow), TrmPayToPlayData(range)))
    }
}
