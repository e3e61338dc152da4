package com.dralatia.library.view.fragments.stats

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dralatia.mappers.AngleMode
import app.dralatia.mappers.ScoreType2
import app.gamestats.ShotEditRequestHandler
import app.model.Shot
import app.wifi.ScoreFormatter
import app.wifi.getShotValue
import com.dralatia.library.R
import com.dralatia.library.enums.GameMode

/**
 * The details' shot list: a row a shot of the session, with its number, carry and total in the
 * player's distance unit and its ball speed in the player's speed unit ([angleMode], which
 * [scoreUtil] was built with). On an editable page a tap on a row hands the shot to [rowListener].
 * (The first commit has this list as a case of the R8-merged app.leaderboard adapters.)
 */
class ScoreGridAdapter(
    private val scoreUtil: ScoreFormatter,
    private val gameMode: GameMode,
    private val isEditable: Boolean,
    private val angleMode: AngleMode,
    private val rowListener: ShotEditRequestHandler,
) : ListAdapter<Shot, ScoreGridAdapter.Holder>(Diff) {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val number: TextView = view.findViewById(R.id.shotNumber)
        val carry: TextView = view.findViewById(R.id.shotCarry)
        val total: TextView = view.findViewById(R.id.shotTotal)
        val ballSpeed: TextView = view.findViewById(R.id.shotBallSpeed)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_game_details_shot, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val shot = getItem(position)
        holder.number.text = (position + 1).toString()
        holder.carry.text = getShotValue(scoreUtil, ScoreType2.FLAT_CARRY, shot)?.toString().orEmpty()
        holder.total.text = getShotValue(scoreUtil, ScoreType2.TOTAL_DISTANCE, shot)?.toString().orEmpty()
        holder.ballSpeed.text = getShotValue(scoreUtil, ScoreType2.BALL_SPEED, shot)?.toString().orEmpty()
        holder.itemView.alpha = if (shot.isHidden) 0.4f else 1f
        holder.itemView.setOnClickListener(
            if (isEditable) View.OnClickListener { rowListener.onShotSelected(holder.bindingAdapterPosition, shot) } else null,
        )
    }

    private object Diff : DiffUtil.ItemCallback<Shot>() {
        override fun areItemsTheSame(oldItem: Shot, newItem: Shot) = oldItem.guid == newItem.guid
        override fun areContentsTheSame(oldItem: Shot, newItem: Shot) = oldItem == newItem
    }
}
