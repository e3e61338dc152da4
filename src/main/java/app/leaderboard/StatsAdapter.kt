/*
 * Adapter for shot selector cards. Every view type inflates a CardItemBinding and wraps it in a
 * StatValueViewHolder, passing compact as that holder's highlighted flag, so compact true gives
 * the larger 23sp name text. Each holder gets the listener unchanged.
 */
package app.leaderboard

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.CardItemBinding
import app.listeners.DistanceCallback
import app.recycler.ClubViewHolder
import app.recycler.ListAdapterBase

class StatsAdapter(
    val compact: Boolean,
    val listener: DistanceCallback?
) :
    ListAdapterBase<Any>(DIFF_CALLBACK) {

    companion object {
        /**
         * One diff callback instance shared by every StatsAdapter.
         */
        val DIFF_CALLBACK = ItemDiffCallback(6)
    }

    override fun onCreateViewHolder(
        from: LayoutInflater,
        parent: ViewGroup
    ): ClubViewHolder {
        val a2 = CardItemBinding.inflate(from, parent, false)
        return StatValueViewHolder(a2, compact, listener)
    }
}
