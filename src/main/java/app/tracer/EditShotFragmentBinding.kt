/*
 * Holds the edit-shot layout's root and its three child views, each looked up by id once at
 * inflate time. inflate always inflates without attaching, then adds the root to parent itself
 * only when attachToParent is set and parent is non-null.
 */
package app.tracer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dralatia.library.R

/** EditShotFragment's views (edit_shot_fragment): the hide switch above the list of the shots, and the clubs to move them to. */
class EditShotFragmentBinding(
    private val rootView: View,
    val toggleSwitch: SwitchCompat,
    val shotList: RecyclerView,
    val clubList: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): EditShotFragmentBinding {
            // Passing false makes inflate return the layout's own root rather than the parent, so
            // the lookups below search the inflated view.
            val root = inflater.inflate(R.layout.edit_shot_fragment, parent, false)
            if (attachToParent) parent?.addView(root)
            // If any id is missing, findViewById returns null into a non-null constructor
            // parameter, and construction throws.
            return EditShotFragmentBinding(root, root.findViewById(R.id.toggleSwitch), root.findViewById(R.id.shotList), root.findViewById(R.id.clubList))
        }
    }
}
