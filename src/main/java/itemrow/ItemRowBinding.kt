/*
 * Holds the range row's views. Its inflate function builds the row from layout item_range_row and
 * looks up the children by id. The root is passed twice, as the root and as the tappable row
 * layout.
 */
package itemrow

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.dralatia.library.R

/** A range row of the find-range list (layout item_range_row); the whole row takes the tap. */
class ItemRowBinding(
    private val rootView: RelativeLayout,
    val nameText: TextView,
    val cityText: TextView,
    val privateLabel: TextView,
    val liveLabel: TextView,
    val badgeIcon: ImageView,
    val rowLayout: RelativeLayout,
) : ViewBinding {
    override fun getRoot(): RelativeLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ItemRowBinding {
            // Inflating with false but with the parent still applies the parent's layout params.
            // It also returns the row itself, where true would return the parent and break the
            // cast.
            val root = inflater.inflate(R.layout.item_range_row, parent, false) as RelativeLayout
            if (attachToParent) parent.addView(root)
            return ItemRowBinding(root, root.findViewById(R.id.title), root.findViewById(R.id.subtitle),
                root.findViewById(R.id.range_private_label), root.findViewById(R.id.range_offline_label),
                root.findViewById(R.id.image), root)
        }
    }
}
