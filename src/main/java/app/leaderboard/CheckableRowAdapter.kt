/*
 * Shows a list of checkable option rows, each inflated from the option_check layout and bound
 * through SelectorHolder. The row count is the number of entries in selectedItems.
 * setSelectionMode switches the mode flag, resets selectedCount and selectionList when the mode is
 * turned off, and then asks RecyclerView to rebind every row.
 */
package app.leaderboard

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.map.SelectionState
import com.dralatia.library.R

class CheckableRowAdapter constructor(
    val selectable: Boolean,
    val listener: (Any?) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectionMode: Boolean = false
        private set

    var selectedItems: SparseBooleanArray = SparseBooleanArray()

    var selectedCount = 0

    /**
     * Field initialisers run in order, so selectedItems already exists here; at construction it is
     * empty and this state is sized 0.
     */
    var selectionList: SelectionState = SelectionState(selectedItems.size())

    override fun getItemCount(): Int {
        return this.selectedItems.size()
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        val _holder = holder as SelectorHolder
        _holder.bind(position)
        _holder.bind(position)
        // A boolean payload dims the row when true.
        if (!payloads.isEmpty()) {
            // Only the first payload is read, and it must be a Boolean or the cast throws; false
            // restores full opacity, so a row dimmed earlier is undimmed.
            val value = payloads.get(0) as Boolean
            val alpha = if (value) 1f / 2 else 1f
            _holder.itemView.alpha = alpha
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val _holder = holder as SelectorHolder
        _holder.bind(position)
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val view = layoutInflater.inflate(R.layout.option_check, viewGroup, false)
        val layout = view as ConstraintLayout
        // Each required child is looked up in turn and missingId is moved forward before each
        // lookup, so the exception names the first view the layout lacks.
        var missingId = R.id.checkbox
        val checkBox = ViewBindings.findChildViewById<CheckBox>(view, R.id.checkbox)
        if (checkBox != null) {
            missingId = R.id.divider
            if (ViewBindings.findChildViewById<View>(view, R.id.divider) != null) {
                missingId = R.id.option_label
                val label = ViewBindings.findChildViewById<TextView>(view, R.id.option_label)
                if (label != null) {
                    val binding = OptionCheckBinding(layout, checkBox, label)
                    val _viewholder = SelectorHolder(this@CheckableRowAdapter, binding)
                    return _viewholder
                }
            }
        }
        val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
        throw NullPointerException(message)
    }

    fun setSelectionMode(
        selectionMode: Boolean,
    ) {
        this.selectionMode = selectionMode
        // Turning the mode off rebuilds selectionList at the current size and zeroes the count;
        // the entries in selectedItems themselves are kept.
        if (!selectionMode) {
            selectionList = SelectionState(this.selectedItems.size())
            this.selectedCount = 0
        }
        val count = this.selectedItems.size()
        // Notifies one position at a time without a payload, so each row goes through the full
        // bind and keeps its alpha; with three entries the calls are (0,1), (1,1) and (2,1).
        for (position in 0 until count step 1) {
            this.notifyItemRangeChanged(position, 1)
        }
    }

}
