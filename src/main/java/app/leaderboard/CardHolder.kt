/*
 * RecyclerView row holder that carries a club card binding plus the ClubItemBinder and
 * CallbackAdapter passed in with it.
 */
package app.leaderboard

import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CallbackAdapter
import app.binders.ClubItemBinder
import app.databinding.ClubCardBinding

class CardHolder(
    val binding: ClubCardBinding,
    val scoreUtil: ClubItemBinder,
    val listener: CallbackAdapter
) : RecyclerView.ViewHolder(binding.root)
