/*
 * Shows a skill level as a name, an icon and a handicap range by inflating its own layout into
 * this ConstraintLayout and keeping references to three child views. The binding is built once
 * during construction; if any of the three children is absent, construction throws with the
 * resource name of the first missing one. setSkillLevel fills all three views from one SkillLevel,
 * and setHandicapVisible only toggles the handicap text.
 */
package com.dralatia.library.view.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dralatia.library.R
import com.dralatia.library.view.model.SkillLevel
import core.ViewSkillLevelBinding
import app.ui5.SkillLevels
import androidx.viewbinding.ViewBindings

class SkillLevelView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * Inflating with this as parent attaches the layout here, so the lookups below search this
     * view's subtree; the checks run in a fixed order and missingId always holds the id of the
     * check currently being made.
     */
    private val binding: ViewSkillLevelBinding? = run {
        LayoutInflater.from(context).inflate(2131558784, this)
        // id reported when a required child view is missing
        var missingId = 2131362449
        val handicapValueText = ViewBindings.findChildViewById(this, 2131362449) as TextView?
        if (handicapValueText != null) {
            missingId = 2131362490
            val skillLevelIcon = ViewBindings.findChildViewById(this, 2131362490) as ImageView?
            if (skillLevelIcon != null) {
                missingId = 2131363127
                val skillLevelText = ViewBindings.findChildViewById(this, 2131363127) as TextView?
                if (skillLevelText != null) {
                    return@run ViewSkillLevelBinding(this, handicapValueText, skillLevelIcon, skillLevelText, 11)
                }
            }
        }
        // Reached only when one of the three lookups returned null, so the message names the first
        // missing child.
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    fun setHandicapVisible(isVisible: Boolean) {
        // The initializer either returns a binding or throws, so after construction this guard
        // never returns early.
        val binding = this.binding ?: return
        (binding.handicapValueText as TextView).visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setSkillLevel(skillLevel: SkillLevel) {
        val binding = this.binding ?: return
        val skillLevelName = context.getString(
            SkillLevels.infoFor(skillLevel).title
        )

        (binding.skillLevelText as TextView).text = skillLevelName

        // Same lookup as for the title above, done again to get the icon resource.
        val resources = SkillLevels.infoFor(skillLevel)
        val skillLevelIcon = binding.skillLevelIcon as ImageView
        skillLevelIcon.setImageResource(resources.imageRes)
        // The description matches the visible name, so accessibility services announce the same
        // level the user sees.
        skillLevelIcon.contentDescription = skillLevelName

        (binding.handicapValueText as TextView).text = context.getString(
            R.string.profile_handicap_value_format_no_lower_limit,
            skillLevel.getHandicapRangeString((binding.root as SkillLevelView).context)
        )
    }
}
