package bindings

import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * View binding of the scan-success panel (layout view_scan_success_overlay), as
 * ScanQRCodeSuccessOverlayView builds it: the root (primary and tertiary, which show() slides in),
 * its button (secondary) and its message (extra). app.core.ComponentHolder, an R8-merged holder
 * that stays out, is the same binding.
 */
class ScanSuccessOverlayBinding(
    val primary: RelativeLayout,
    val secondary: Button,
    val tertiary: RelativeLayout,
    val extra: TextView,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): RelativeLayout = primary
}
