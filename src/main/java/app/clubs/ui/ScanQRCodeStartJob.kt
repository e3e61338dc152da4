/*
 * Suspend job that puts ScanQRCodeActivity into LoadingState.
 */
package app.clubs.ui

import app.scan.LoadingState
import com.dralatia.library.view.activities.ScanQRCodeActivity

class ScanQRCodeStartJob(private val activity: ScanQRCodeActivity) {
    suspend fun run() {
        val load = LoadingState
        activity.showState(load)
    }
}
