/*
 * Suspend job for a scanned code: it unbinds all cameras first, then shows the success overlay
 * with an AllClubsHost built from 2 and the scanned code.
 */
package app.clubs.ui

import com.dralatia.library.view.activities.ScanQRCodeActivity
import com.dralatia.library.view.customViews.ScanQRCodeSuccessOverlayView

class ScanQRCodeSuccessJob(
    private val activity: ScanQRCodeActivity,
    private val scannedCode: String,
) {
    suspend fun run() {
        ScanQRCodeActivity.unbindAllCameras(activity)
        val w = activity.binding
        val v = AllClubsHost(activity, 2, scannedCode)
        val overlay = w.successOverlay as ScanQRCodeSuccessOverlayView
        overlay.show(true, v)
    }
}
