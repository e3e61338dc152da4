/*
 * Calls unbindAllCameras first, then shows the success overlay with a ScanQrClickListener in mode
 * 2.
 */
package app.clubs.ui

import com.dralatia.library.view.activities.ScanQRCodeActivity

internal suspend fun ScanQRCodeActivity.scanQrOverlayCoroutine() {
    ScanQRCodeActivity.unbindAllCameras(this)
    binding.successOverlay.show(false, ScanQrClickListener(this, 2))
}
