/*
 * Shows shots as check rows: setData swaps in a new list and redraws every row, each bind sets a
 * row's label and tick from its shot, and a tap only hands the shot back, leaving its hidden flag
 * to the caller.
 */
package app.leaderboard

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.model.Shot
import com.dralatia.library.R

/**
 * EditShotFragment's shots of [clubGuid]: a row each, ticked while the shot is hidden; a tap hands the shot
 * to [onVisibility].
 */
class EditShotAdapter(val clubGuid: String, private val onVisibility: (Shot) -> Unit) :
    RecyclerView.Adapter<EditShotAdapter.Holder>() {
    private var shots: List<Shot> = emptyList()

    class Holder(val row: CheckBox) : RecyclerView.ViewHolder(row)

    fun setData(shots: List<Shot>) {
        this.shots = shots
        notifyDataSetChanged()
    }

    override fun getItemCount() = shots.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_edit_shot, parent, false) as CheckBox)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val shot = shots[position]
        holder.row.text = holder.row.context.getString(R.string.editShotRow, shot.gameReportIndex)
        holder.row.isChecked = shot.isHidden
        // The listener is set again on each bind, so a recycled row reports the shot it now shows,
        // not the one it first showed.
        holder.row.setOnClickListener { onVisibility(shot) }
    }
}
