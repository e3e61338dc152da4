/*
 * Compares list items for DiffUtil, casting both items to the type chosen by the constructor mode.
 */
package app.ui.skilllevel

import androidx.recyclerview.widget.DiffUtil
import app.info.InfoItem
import ui.selection.SelectableItem
import com.dralatia.library.view.model.SkillLevel

// mode 0: selectable skill levels, 1: plain skill levels, otherwise info items
class SkillLevelDiffCallback(private val mode: Int) : DiffUtil.ItemCallback<Any>() {
	
	override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
		when (mode) {
			// Identity follows the wrapped skill level, so a row whose state changes is still
			// treated as the same item.
			0 -> (oldItem as SelectableItem).skillLevel == (newItem as SelectableItem).skillLevel
			1 -> (oldItem as SkillLevel) == (newItem as SkillLevel)
			else -> (oldItem as InfoItem).id == (newItem as InfoItem).id
		}
	
	/**
	 * Content equality uses each type's own equals in every mode.
	 */
	override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
