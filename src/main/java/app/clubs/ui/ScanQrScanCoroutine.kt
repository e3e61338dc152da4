/*
 * Reads the scanner's current barcode and dispatches it as a BarcodeDetectedEvent. When range is
 * set and payToPlay is true, the event carries TrmPayToPlayData built from range; otherwise that
 * data is null.
 */
package app.clubs.ui

import app.dashboard.BarcodeDetectedEvent
import app.dashboard.TrmPayToPlayData
import app.scanning.ScanProvider
import com.dralatia.library.view.activities.ScanQRCodeActivity

internal suspend fun ScanQRCodeActivity.scanQrScanCoroutine(
    scanProvider: ScanProvider,
) {
    var payToPlayData: TrmPayToPlayData? = null
    if (range != null && payToPlay) {
        val barcode = scanProvider.scanner.currentBarcode()
        payToPlayData = TrmPayToPlayData(range!!)
        payToPlayData?.let {
            val intent = BarcodeDetectedEvent(barcode, it, false)
            dispatchIntent(intent)
        }
    } else {
        val barcode = scanProvider.scanner.currentBarcode()
        val intent = BarcodeDetectedEvent(barcode, payToPlayData, false)
        dispatchIntent(intent)
    }
}
