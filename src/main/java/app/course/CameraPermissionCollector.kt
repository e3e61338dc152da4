/*
 * Emits one Boolean into the given collector: true only when the checker's application currently
 * holds the CAMERA permission, false otherwise.
 */
package app.course

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.FlowCollector

class CameraPermissionCollector(private val permissionChecker: PermissionChecker) {
    suspend fun collect(collector: FlowCollector<Boolean>) {
        collector.emit(
            ContextCompat.checkSelfPermission(
                permissionChecker.application,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        )
    }
}
