package com.dralatia.library.view.fragments.stats

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.dralatia.library.R

/**
 * A skill row of an assessment's details (layout skill_row): the row itself ([primary], which opens
 * the category's shots), its title ([tertiary]) and its strokes-gained value on a tinted badge. (The
 * first commit binds these rows through a case of the R8-merged app.core.ComponentHolder.)
 */
class SkillRowBinding(
    val primary: ConstraintLayout,
    val tertiary: TextView,
    val indicatorText: TextView,
    val indicatorBackground: View,
) : ViewBinding {
    override fun getRoot(): View = primary

    companion object {
        @JvmStatic
        fun bind(view: View) = SkillRowBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.skillTitle),
            view.findViewById(R.id.skillValue),
            view.findViewById(R.id.skillBadge),
        )
    }
}
