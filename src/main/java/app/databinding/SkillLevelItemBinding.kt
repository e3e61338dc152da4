/*
 * Wraps one inflated row of the skill level choice list: its icon, title and subtitle, found by
 * id, with the row view as root.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.dralatia.library.R

/** Binding of one row of the skill-level choice list (layout skill_level_item). */
class SkillLevelItemBinding(
    private val rootView: View,
    val icon: ImageView,
    val title: TextView,
    val subtitle: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SkillLevelItemBinding {
            // Inflating with parent but false keeps parent's layout parameters and leaves the add
            // to the next line, which runs only when attachToParent is true and parent isn't null.
            val view = inflater.inflate(R.layout.skill_level_item, parent, false)
            if (attachToParent) parent?.addView(view)
            return SkillLevelItemBinding(view, view.findViewById(R.id.icon), view.findViewById(R.id.title),
                view.findViewById(R.id.subtitle))
        }
    }
}
