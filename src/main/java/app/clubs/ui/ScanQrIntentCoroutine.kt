/*
 * Dispatches a BarcodeDetectedEvent built from the launching intent's data URI, or
 * DefaultScreenIntent when the intent has no data.
 */
package app.clubs.ui

import app.dashboard.BarcodeDetectedEvent
import app.dashboard.DefaultScreenIntent
import com.dralatia.library.view.activities.ScanQRCodeActivity

internal suspend fun ScanQRCodeActivity.scanQrIntentCoroutine() {
    val uri = intent.data?.toString()
    if (uri != null) {
        dispatchIntent(BarcodeDetectedEvent(uri, null, true))
    } else {
        dispatchIntent(DefaultScreenIntent)
    }
}
