// Stand-in for CameraX camera2's androidx.camera.camera2.internal.compat.CameraManagerCompat
// (CameraX is not served by Maven Central): the platform CameraManager, its failures as
// CameraAccessExceptionCompat.
package androidx.camera.camera2.internal.compat

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager

class CameraManagerCompat private constructor(private val manager: CameraManager) {

    @Throws(CameraAccessExceptionCompat::class)
    fun getCameraCharacteristicsCompat(cameraId: String): CameraCharacteristicsCompat =
        try {
            CameraCharacteristicsCompat(manager.getCameraCharacteristics(cameraId))
        } catch (e: CameraAccessException) {
            throw CameraAccessExceptionCompat(e.reason, e)
        }

    companion object {
        @JvmStatic
        fun from(context: Context): CameraManagerCompat =
            CameraManagerCompat(context.getSystemService(Context.CAMERA_SERVICE) as CameraManager)
    }
}
