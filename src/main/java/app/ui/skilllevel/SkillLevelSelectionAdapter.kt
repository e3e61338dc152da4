/*
 * Keeps a single-choice selection over SelectableItem rows and publishes the chosen skill level
 * through a StateFlow. selectItem clears any error, sets the previous row to IDLE, marks the new
 * row SELECTED and refreshes just those two rows. setErrorState repaints every row, but only when
 * the error flag changes.
 */
package app.ui.skilllevel

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.ListAdapterBase
import app.databinding.SkillLevelItemBinding
import ui.selection.SelectableItem
import ui.selection.SelectionState
import app.viewholder.SelectionViewHolder
import com.dralatia.library.view.model.SkillLevel
import kotlinx.coroutines.flow.MutableStateFlow

class SkillLevelSelectionAdapter : ListAdapterBase<Any, SelectionViewHolder>(
	itemCallback = SkillLevelDiffCallback(0)
) {
	
	/**
	 * Stays null until selectItem assigns a level.
	 */
	val selectedSkillLevel: MutableStateFlow<SkillLevel?> by lazy { MutableStateFlow<SkillLevel?>(null) }
	
	/**
	 * Index of the SELECTED row, or null before any choice.
	 */
	private var selectedPosition: Int? = null
	private var hasError: Boolean = false
	
	override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
		SelectionViewHolder(
			SkillLevelItemBinding.inflate(inflater, parent, false)
		) { position -> selectItem(position) }
	
	fun selectItem(position: Int) {
		setErrorState(false)
		selectedPosition?.let { index ->
			(getItem(index) as SelectableItem)
				.also { selection -> selection.state = SelectionState.IDLE }
				.also { notifyItemRangeChanged(index, 1, null) }
		}
		(getItem(position) as SelectableItem).let { selection ->
			selectedSkillLevel.value = selection.skillLevel
			selectedPosition = position
			selection.state = SelectionState.SELECTED
		}.also { notifyItemRangeChanged(position, 1, null) }
	}
	
	@SuppressLint("NotifyDataSetChanged")
	fun setErrorState(isError: Boolean) {
		val state = if (isError) SelectionState.ERROR else SelectionState.IDLE
		// Calling again with the same flag leaves the rows untouched.
		if (hasError != isError) {
			differ.currentList
				.map { selection -> (selection as SelectableItem).also { it.state = state } }
				.let { notifyDataSetChanged() }
		}
		hasError = isError
	}
}
