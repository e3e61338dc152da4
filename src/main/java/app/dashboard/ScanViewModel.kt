/*
 * Turns QR scanner intents into screen state and one-shot UI effects. Three flag flows for
 * loading, camera permission and processing are combined into the ScanQrCodeState that state
 * exposes. Each BarcodeDetectedEvent goes through resolveBarcode, except the handshake link.
 * resolveBarcode picks a result in this order: club lookup, TRM launch, plain URL, invalid code.
 * It then sends the matching effect. ReloadScan and ProcessingStarted only change flags.
 */
package app.dashboard

import android.net.Uri
import android.net.UrlQuerySanitizer
import android.webkit.URLUtil
import analytics3.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.account.UserRepository
import app.analytics.OpenScanQrCodeEvent
import app.analytics.ScanTraQrCodeEvent
import kotlinx.coroutines.flow.flow
import app.core3.ModuleBindings
import app.course.CameraPermissionCollector
import app.course.PermissionChecker
import app.course.ServiceRepository
import app.navigation.ScreenNavigator
import app.shots.flow.ViewModelBase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import java.util.UUID

open class ScanViewModel(
    private val dataRepository: UserRepository,
    private val systemRepository: ServiceRepository,
    private val preferences: ModuleBindings,
    private val tracker: AnalyticsTracker,
    private val qrParser: RangeCodeCheck,
    permissionsRepository: PermissionChecker,
    private val navigator: ScreenNavigator
) : ViewModelBase<ScanQrCodeState, ScreenIntent, UiEffect>() {
    /**
     * Starts true, so the screen shows loading until a barcode is resolved; only resolveBarcode
     * sets it to false.
     */
    private val isLoading = MutableStateFlow(true)
    /**
     * Collected eagerly in viewModelScope and reads false until CameraPermissionCollector emits.
     */
    private val hasCameraPermission = flow { CameraPermissionCollector(permissionsRepository).collect(this) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false,
        )
    /**
     * Set to true by ProcessingStarted, by ReloadScan and by the handshake barcode.
     */
    private val isProcessing = MutableStateFlow(false)
    /**
     * Eager, with an initial value built from the current flag values, so state holds a full
     * snapshot before combine first emits.
     */
    private val uiState = combine(isLoading, hasCameraPermission, isProcessing) { a, b, c ->
        ScanQrCodeState(a, b, c)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = ScanQrCodeState(
            isLoading.value,
            hasCameraPermission.value,
            isProcessing.value,
        ),
    )

    init {
        tracker.track(OpenScanQrCodeEvent)
    }

    override val state: StateFlow<ScanQrCodeState>
        get() = uiState

    override suspend fun handleAction(intent: ScreenIntent) {
        when (intent) {
            is BarcodeDetectedEvent -> {
                // The handshake link is compared by exact string equality and is not resolved;
                // like ReloadScan, it puts the screen back into loading and processing.
                if (intent.barcode != handshakeUrl) {
                    resolveBarcode(intent.barcode, intent.trmPayToPlayData, intent.isDeeplink)
                } else {
                    isLoading.value = true
                    isProcessing.value = true
                }
            }
            ReloadScan -> {
                isLoading.value = true
                isProcessing.value = true
            }
            ProcessingStarted -> {
                isProcessing.value = true
            }
        }
    }

    private suspend fun resolveBarcode(s: String?, data: TrmPayToPlayData?, isDeeplink: Boolean) {
        // Cleared first, so the screen leaves loading whatever the barcode turns out to be.
        isLoading.value = false
        // Only a non-blank link on the range API host that carries a "guid" parameter can name a club
        val candidateUrl =
            s?.takeIf {
                // A club lookup is considered only when no pay-to-play data came with the scan.
                data == null && it.isNotBlank() &&
                    Uri.parse(it).getQueryParameter("guid") != null && Uri.parse(it).isRangeApiUrl()
            }
        val clubId = candidateUrl
            ?.let { if (URLUtil.isNetworkUrl(it)) UrlQuerySanitizer(it).getValue("guid") else it }
            ?.takeIf { runCatching { UUID.fromString(it) }.getOrNull() != null }
        // Branches are tried top to bottom. A scan whose pay-to-play data fails the range match
        // but is a valid URL still becomes UrlState.
        val navigationState = when {
            data == null && clubId != null -> qrParser.requestLoad(clubId)
            // isRangeMatch has just decrypted this same text successfully.
            data != null && isRangeMatch(s, data) -> TrmState(data.range.id, BarcodeRanges.decryptBarcodeRange(s))
            URLUtil.isValidUrl(s) -> UrlState(s)
            else -> InvalidQrCodeState(s, data != null)
        }
        // A ClubItem produces no visible effect and only logs ScanTraQrCodeEvent with the
        // deep-link flag; the other states each map to one effect.
        val effect = when (navigationState) {
            is ClubItem -> {
                tracker.track(event = ScanTraQrCodeEvent(isDeeplink))
                NoOpEffect
            }
            is TrmState -> LaunchTrmEffect(navigationState.rangeId, navigationState.barcodeRange)
            is UrlState -> GoToUrlEffect(navigationState.url)
            is InvalidQrCodeState -> ShowInvalidQrCodeEffect(
                rawBarcode = navigationState.rawBarcode,
                trmPayToPlay = navigationState.trmPayToPlay,
            )
        }
        sendEffect(effect)
    }

    /**
     * True only when the range has a timezone, the barcode decrypts, and isRangeValid accepts its
     * range id and expiration for this range's id in that timezone.
     */
    private fun isRangeMatch(rawBarcode: String?, data: TrmPayToPlayData): Boolean {
        val range = data.range
        val timeZone = range.timezone ?: return false
        val decrypted = BarcodeRanges.decryptBarcodeRange(rawBarcode) ?: return false
        return BarcodeRanges.isRangeValid(
            rawBarcodeRangeId = decrypted.rangeId,
            expirationDate = decrypted.expirationDate,
            rangeId = range.id,
            timeZoneId = timeZone,
        )
    }

    /**
     * Matches the exact host or any subdomain. The leading dot keeps hosts like
     * myapi.golfrange.example out, and a null host fails both tests.
     */
    private fun Uri.isRangeApiUrl() =
        host?.endsWith(suffix = ".api.golfrange.example") == true || host == "api.golfrange.example"

    private companion object {
        const val handshakeUrl = "https://api.golfrange.example/handshake/qr-redirect"
    }
}
