package app.clubs.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import com.dralatia.library.databinding.ToolbarButtonsBinding

/**
 * A row with a leading view, a trailing icon and a title, as AddClubActivity binds its top bar (the
 * back arrow, the delete icon and the screen's title: layout view_toolbar_buttons) and its
 * category row (the row itself, the category's icon and its name): RegistryHolder's cases 8 and
 * 10, taken in place.
 */
class IconTitleRowBinding(
    private val rootView: View,
    val leadingView: View,
    val trailingIcon: AppCompatImageView,
    val titleView: TextView,
    val kind: Int,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /** The top bar's binding (case 8). */
        @JvmStatic
        fun bindImageTextViews(view: View): IconTitleRowBinding = ToolbarButtonsBinding.bind(view).let {
            IconTitleRowBinding(view, it.startButton, it.endButton, it.titleText, 8)
        }
    }
}
