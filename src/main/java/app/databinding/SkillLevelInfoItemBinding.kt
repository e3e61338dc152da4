/*
 * Wraps one inflated skill level info row: inflate creates it, adds it to parent when asked, and
 * finds the image and the title, subtitle and range texts by id inside it.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.dralatia.library.R

/** Binding of one level of the skill levels' info page (layout skill_level_info_item). */
class SkillLevelInfoItemBinding(
    private val rootView: View,
    val image: ImageView,
    val title: TextView,
    val subtitle: TextView,
    val range: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SkillLevelInfoItemBinding {
            val view = inflater.inflate(R.layout.skill_level_info_item, parent, false)
            // With a null parent nothing is added even when attachToParent is true, and the view
            // is returned detached.
            if (attachToParent) parent?.addView(view)
            return SkillLevelInfoItemBinding(view, view.findViewById(R.id.image), view.findViewById(R.id.title),
                view.findViewById(R.id.subtitle), view.findViewById(R.id.range))
        }
    }
}
