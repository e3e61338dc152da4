// Stand-in for CameraX's androidx.camera.core.Camera and CameraInfo: the camera that use cases are
// bound to, and what is known of it.
package androidx.camera.core

interface Camera {
    val cameraInfo: CameraInfo
}

interface CameraInfo {
    /** The lens facing of the camera (CameraSelector.LENS_FACING_*). */
    val lensFacing: Int
    val sensorRotationDegrees: Int
    fun hasFlashUnit(): Boolean
}
