package core

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * View binding of the skill level view (layout view_skill_level), built by SkillLevelView. [kind]
 * is the binding's number among the app's bindings, which the view passes and nothing reads.
 */
class ViewSkillLevelBinding(
    private val rootView: View,
    val handicapValueText: TextView,
    val skillLevelIcon: ImageView,
    val skillLevelText: TextView,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
