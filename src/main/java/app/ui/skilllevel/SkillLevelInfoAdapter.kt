/*
 * Adapter that inflates skill-level info rows and diffs them with whichever callback the caller
 * supplies.
 */
package app.ui.skilllevel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.adapter.ListAdapterBase
import app.databinding.SkillLevelInfoItemBinding

class SkillLevelInfoAdapter(diffCallback: DiffUtil.ItemCallback<Any>) : ListAdapterBase<Any, SkillLevelInfoViewHolder>(
	itemCallback = diffCallback
) {
	
	/**
	 * Each holder gets a freshly inflated binding that is not attached to the parent.
	 */
	override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
		SkillLevelInfoViewHolder(
			binding = SkillLevelInfoItemBinding.inflate(inflater, parent, false)
		)
}
