/*
 * Helpers for three separate jobs: choosing a camera id by lens facing, routing a fragment result
 * keyed by a message to one of three callbacks, and turning a bitmap into a maps marker
 * descriptor.
 */
package app.ui7

import android.graphics.Bitmap
import android.hardware.camera2.CameraCharacteristics
import android.os.RemoteException
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.camera2.internal.compat.CameraManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.dispatch.Stoppable
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

object DialogHelper {

    @JvmField
    var bitmapFactory: Any? = null

    /**
     * Returns null unless a facing is given and both ids "0" and "1" are present; the !! throws if
     * the camera reports no LENS_FACING value.
     */
    @Throws(CameraAccessExceptionCompat::class)
    fun findCameraId(manager: CameraManagerCompat, required: Int?, ids: List<String>): String? {
        if (required == null) return null
        if (!ids.contains("0") || !ids.contains("1")) return null
        return if (required == CameraCharacteristics.LENS_FACING_BACK) {
            // For example, when the back lens is required and camera "0" reports LENS_FACING_BACK,
            // the result is "1".
            if (manager.getCameraCharacteristicsCompat("0").get(CameraCharacteristics.LENS_FACING)!! == CameraCharacteristics.LENS_FACING_BACK) "1" else null
        } else if (required == CameraCharacteristics.LENS_FACING_FRONT) {
            if (manager.getCameraCharacteristicsCompat("1").get(CameraCharacteristics.LENS_FACING)!! == CameraCharacteristics.LENS_FACING_FRONT) "0" else null
        } else {
            null
        }
    }

    fun Fragment.showConfirmDialog(
        message: String,
        onBlueButton: () -> Unit = {},
        onWhiteButton: () -> Unit = {},
        onCancel: () -> Unit = {}
    ) {
        // Only registers the listener and shows nothing itself; the dialog must post its result
        // under the same message key. viewLifecycleOwner throws while the fragment has no view,
        // and the listener is dropped when the view is destroyed.
        childFragmentManager.setFragmentResultListener(message, viewLifecycleOwner, Stoppable(onBlueButton, onWhiteButton, onCancel))
    }

    fun FragmentActivity.showConfirmDialogSupport(
        message: String,
        onBlue: () -> Unit,
        onWhiteButton: () -> Unit = {},
        onCancel: () -> Unit = {}
    ) {
        // Same as the fragment variant, but bound to the activity's own lifecycle.
        supportFragmentManager.setFragmentResultListener(message, this, Stoppable(onBlue, onWhiteButton, onCancel))
    }

    fun createBitmapDescriptor(bmp: Bitmap): BitmapDescriptor {
        // The maps library's own factory: it throws while the library is not initialized.
        return BitmapDescriptorFactory.fromBitmap(bmp)
    }
}
