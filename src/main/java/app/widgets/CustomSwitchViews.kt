package app.widgets

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.dralatia.library.R

/**
 * View binding of the Wi-Fi progress block (layout view_wifi_progress) inside the connect
 * screens: the status line and the progress bar. FlipperBinding holds it as its inner binding.
 */
class CustomSwitchViews(
    private val rootView: View,
    val statusText: TextView,
    val progressBar: ProgressBar,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): CustomSwitchViews =
            CustomSwitchViews(view, view.findViewById(R.id.wifi_status_text), view.findViewById(R.id.wifi_progress_bar))
    }
}
