package layouts

import android.view.View
import androidx.viewbinding.ViewBinding

/** The find-range page's included layout, which the page only checks for: its root alone. */
class IncludedLayout(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View) = IncludedLayout(view)
    }
}
