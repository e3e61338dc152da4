package layouts

import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.dralatia.library.view.customViews.LoadingOverlay

/**
 * View binding of the loading overlay (layout view_loading_overlay, merged into the overlay
 * itself), built by LoadingOverlay. [kind] is the binding's number among the app's bindings, which
 * the view passes and nothing reads.
 */
class LoadingOverlayBinding(
    private val rootView: LoadingOverlay,
    val icon: AppCompatImageView,
    val progressBar: ProgressBar,
    val messageText: AppCompatTextView,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): LoadingOverlay = rootView
}
