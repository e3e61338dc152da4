package app.dashboard

import analytics3.AnalyticsTracker
import android.content.SharedPreferences
import androidx.camera.core.ImageProxy
import androidx.lifecycle.viewModelScope
import app.account.UserRepository
import app.core3.ModuleBindings
import app.course.PermissionChecker
import app.course.ServiceRepository
import app.model.Range
import app.navigation.ScreenNavigator
import app.wifi.putValue
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/** The effects of the QR scan screen (ScanQRCodeActivity): those that ScanViewModel sends. */
typealias ScanQrCodeEffect = UiEffect

/** The scan is done: a range's code checked the player in (or a pay-to-play code was handled). */
object ScanCompletedEffect : UiEffect

/** ScanViewModel sends a checked-in code's end as NoOpEffect: the screen closes on it. */
typealias NoOpEffect = ScanCompletedEffect

/**
 * The scanner's settings: a scan that checks in starts a range session, whose time the review
 * prompt's holdoff counts from (last_range_session, as the other check-ins' setLastTimestamp).
 */
class ScanSettings(private val preferences: SharedPreferences) {
    fun setLastScanTime(timeMillis: Long) = preferences.putValue("last_range_session", timeMillis)
}

/**
 * The QR scanner as ScanQRCodeActivity drives it: camera frames go to ML Kit's barcode scanner, and
 * each code found goes through ScanViewModel's rules (range codes, pay-to-play codes, links).
 */
class ScanQrCodeViewModel(
    val trmRepository: UserRepository,
    systemRepository: ServiceRepository,
    preferences: ModuleBindings,
    val metricsTracking: AnalyticsTracker,
    qrParser: RangeCodeCheck,
    permissionsRepository: PermissionChecker,
    navigator: ScreenNavigator,
    val scanSettings: ScanSettings,
) : ScanViewModel(trmRepository, systemRepository, preferences, metricsTracking, qrParser, permissionsRepository, navigator) {

    /** The pay-to-play range that a bay code must match, when the screen was opened for one. */
    private var payToPlayData: TrmPayToPlayData? = null

    /** The user's answer to the camera permission request; until then the check made at start holds. */
    private val permissionAnswer = MutableStateFlow<Boolean?>(null)

    /** Set once a frame gave a code, so that later frames don't send the same code again. */
    private var codeFound = false

    override val state: StateFlow<ScanQrCodeState> = combine(super.state, permissionAnswer) { state, granted ->
        if (granted == null) state else ScanQrCodeState(state.analysisEnabled, granted, state.requireCamera)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, super.state.value)

    fun start(payToPlay: Boolean, range: Range?) {
        payToPlayData = if (payToPlay && range != null) TrmPayToPlayData(range) else null
        retryScanner()
    }

    fun retryScanner() {
        codeFound = false
        onAction(ReloadScan)
    }

    fun onCameraPermissionResult(isGranted: Boolean) {
        permissionAnswer.value = isGranted
    }

    /** Reads the frame's first code; the frame is closed once the scanner is done with it. */
    fun analyzeImage(imageProxy: ImageProxy, barcodeScanner: BarcodeScanner) {
        val image = imageProxy.image
        if (image == null || codeFound) {
            imageProxy.close()
            return
        }
        barcodeScanner.process(InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees))
            .addOnSuccessListener { barcodes ->
                val code = barcodes.firstNotNullOfOrNull { it.rawValue }
                if (code != null && !codeFound) {
                    codeFound = true
                    onAction(BarcodeDetectedEvent(code, payToPlayData, false))
                }
            }
            .addOnCompleteListener { imageProxy.close() }
    }

    /** The pay-to-play code was stored and the camera stopped: the scan is done. */
    suspend fun onTrmScanned(rangeId: String) {
        sendEffect(ScanCompletedEffect)
    }
}
