/*
 * Holds the views of the QR scan screen and of the top bar it contains. The screen's binding only
 * keeps views handed to it, while ToolbarButtonsBinding.bind looks up the start button, end button
 * and title in that order under a given root and throws for the first one missing.
 */
package com.dralatia.library.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.dralatia.library.R
import com.dralatia.library.view.customViews.ScanQRCodeSuccessOverlayView

/**
 * View binding of the QR scan screen (layout activity_scan_qr_code), as ScanQRCodeActivity builds
 * it; kind is the binding's variant number, which nothing reads.
 */
class ActivityScanQrCodeBinding(
    private val rootView: ConstraintLayout,
    val hintText: TextView,
    val previewView: PreviewView,
    val viewFlipper: ViewFlipper,
    val scanLayout: FrameLayout,
    val pausedLayout: FrameLayout,
    val toolbar: ToolbarButtonsBinding,
    val successOverlay: ScanQRCodeSuccessOverlayView,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

/** View binding of a top bar with a button at each end (layout view_toolbar_buttons). */
class ToolbarButtonsBinding(
    private val rootView: View,
    val startButton: AppCompatImageView,
    val endButton: AppCompatImageView,
    val titleText: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ToolbarButtonsBinding {
            // missingId tracks the id being looked up, so the single throw below names whichever
            // view was absent first.
            var missingId = R.id.start_button
            val start = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
            if (start != null) {
                missingId = R.id.end_button
                val end = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
                // Each lookup runs only after the previous one succeeded; for example a missing
                // end button skips the title lookup and missingId stays R.id.end_button.
                if (end != null) {
                    missingId = R.id.title
                    val title = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (title != null) return ToolbarButtonsBinding(view, start, end, title)
                }
            }
            // Reached only when one of the three lookups returned null.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }
}
