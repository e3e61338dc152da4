package databinding

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.event.store.RowBinding
import com.dralatia.library.view.customViews.SkillLevelView

/**
 * The binding of the edit-profile skill-level page (layout fragment_skill_level), as
 * SkillLevelFragment.inflateBinding builds it: the edit button, the handicap row, the last-updated
 * date and the skill level.
 */
class SkillLevelBinding(
    private val rootView: ConstraintLayout,
    val primaryButton: AppCompatImageView,
    val row: RowBinding,
    val lastUpdatedText: AppCompatTextView,
    val skillLevelView: SkillLevelView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
