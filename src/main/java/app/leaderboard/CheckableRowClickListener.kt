package app.leaderboard

import android.view.View

/**
 * A check row's tap while the rows are selectable: the R8-merged SelectorClickListener's case for
 * CheckableRowAdapter (its type 2), taken in place. It flips the row's tick and tells the adapter's listener the
 * new count.
 */
class CheckableRowClickListener(
    private val adapter: CheckableRowAdapter,
    private val position: Int,
    private val binding: OptionCheckBinding,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!adapter.selectionMode) return
        val checked = adapter.selectionList.get(position)
        binding.checkBox.isChecked = !checked
        adapter.selectionList.put(position, !checked)
        adapter.selectedCount += if (checked) -1 else 1
        adapter.listener(adapter.selectedCount)
    }
}
