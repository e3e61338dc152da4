// Stand-in for CameraX camera2's CameraAccessExceptionCompat (CameraX is not served by Maven
// Central): a camera access failure with its reason.
package androidx.camera.camera2.internal.compat

class CameraAccessExceptionCompat(val reason: Int, cause: Throwable?) : Exception(cause)
