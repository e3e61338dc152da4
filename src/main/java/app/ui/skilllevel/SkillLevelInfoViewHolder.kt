/*
 * Fills an info row from a SkillLevel, using its display form for the image, title and subtitle,
 * and a formatted handicap range for the range text.
 */
package app.ui.skilllevel

import androidx.viewbinding.ViewBinding
import app.R
import app.adapter.ClubViewHolder
import app.databinding.SkillLevelInfoItemBinding
import app.ui5.toDisplay
import com.dralatia.library.view.model.SkillLevel

class SkillLevelInfoViewHolder(binding: ViewBinding) : ClubViewHolder(binding) {
	/**
	 * Both the binding and the item are cast without a check, so this holder needs
	 * SkillLevelInfoItemBinding and SkillLevel items.
	 */
	override fun bind(item: Any) = with(binding as SkillLevelInfoItemBinding) {
		val selection = item as SkillLevel
		image.setImageResource(selection.toDisplay().imageRes)
		title.setText(selection.toDisplay().title)
		subtitle.setText(selection.toDisplay().subtitle)
		range.text = root.context
			.getString(R.string.skill_level_range, selection.getHandicapRangeString(root.context))
	}
}
