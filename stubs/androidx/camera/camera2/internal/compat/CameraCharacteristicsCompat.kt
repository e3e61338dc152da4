// Stand-in for CameraX camera2's CameraCharacteristicsCompat (CameraX is not served by Maven
// Central): reads the platform CameraCharacteristics.
package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraCharacteristics

class CameraCharacteristicsCompat(private val characteristics: CameraCharacteristics) {
    fun <T> get(key: CameraCharacteristics.Key<T>): T? = characteristics.get(key)
}
