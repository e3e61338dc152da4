package app.viewholder

import androidx.viewbinding.ViewBinding
import app.adapter.ClubViewHolder
import app.databinding.SkillLevelItemBinding
import app.ui5.SkillLevels
import ui.selection.SelectableItem
import ui.selection.SelectionState

/**
 * A row of a single-choice skill-level list: shows the level's icon, name and handicap range,
 * marks the row chosen (selected) or in error (activated), and reports a tap by its position.
 */
class SelectionViewHolder(binding: ViewBinding, private val onSelected: (Int) -> Unit) : ClubViewHolder(binding) {
    init {
        binding.root.setOnClickListener { onSelected(bindingAdapterPosition) }
    }

    override fun bind(item: Any) = with(binding as SkillLevelItemBinding) {
        val selection = item as SelectableItem
        selection.skillLevel?.let { level ->
            val info = SkillLevels.infoFor(level)
            icon.setImageResource(info.imageRes)
            title.setText(info.title)
            subtitle.text = level.getHandicapRangeString(root.context)
        }
        root.isSelected = selection.state == SelectionState.SELECTED
        root.isActivated = selection.state == SelectionState.ERROR
    }
}
