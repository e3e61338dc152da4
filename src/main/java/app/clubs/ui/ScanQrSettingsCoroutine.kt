/*
 * Gets the camera provider for this activity and stores it in its cameraProvider property.
 */
package app.clubs.ui

import com.dralatia.library.view.activities.ScanQRCodeActivity

internal suspend fun ScanQRCodeActivity.scanQrSettingsCoroutine() {

    val cameras = ScanQRCodeActivity.getCameraProvider(this)
    cameraProvider = cameras
}
