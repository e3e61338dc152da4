/*
 * Builds holders for one of two row kinds, chosen by which public constructor was used: viewType 0
 * makes country rows from club_item, and viewType 1 makes game-mode stats cards from stats_item.
 * The constructor arguments are stored untyped as primary and secondary and are cast back in
 * onCreateViewHolder. Each kind passes its own shared diff callback to ListAdapterBase. Binding
 * itself happens in RowViewHolder, which receives the same arguments.
 */
package app.leaderboard

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import app.R
import app.databinding.ClubItemBinding
import app.databinding.StatsItemBinding
import app.distance.DistanceCallback
import app.model.ParcelableComparable
import app.recycler.ClubViewHolder
import app.recycler.ListAdapterBase
import app.wifi.ScoreFormatter
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Two-mode list adapter. Depending on constructor overload, renders either
 * selectable country rows or game mode stats rows. The mode determines both
 * the layout inflated and the diff callback.
 */
class RowAdapter private constructor(val viewType: Int,
                                     val primary: Any,
                                     val secondary: Any,
                                     diff: ItemDiffCallback)
    : ListAdapterBase(diff) {

    /**
     * Country mode: primary is the currently chosen entry, which each row compares against to show
     * its checkmark, and secondary is the callback handed to each holder.
     */
    constructor(primary: ParcelableComparable, secondary: (ParcelableComparable) -> Unit)
            : this(0, primary, secondary, ITEM_DIFF)

    /**
     * Stats mode stores the formatter as primary and the callback as secondary, so the stats
     * branch swaps them back when it builds the holder.
     */
    constructor(scoreFormatter: ScoreFormatter, distanceCallback: DistanceCallback)
            : this(1, scoreFormatter, distanceCallback, STATS_DIFF)

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): ClubViewHolder {
        when (viewType) {
            0 -> {
                // The parent is passed here, as in the stats branch, and the root must be a
                // RelativeLayout or the cast below throws.
                val view = inflater.inflate(R.layout.club_item, group, false)
                val layout = view as RelativeLayout
                // missingId always names the lookup in progress, so if flag and icon are found but
                // title is not, the exception reports R.id.title.
                var missingId = R.id.flag
                val flag = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
                if (flag != null) {
                    missingId = R.id.icon
                    val check = ViewBindings.findChildViewById<ImageView>(view, missingId)
                    if (check != null) {
                        missingId = R.id.title
                        val label = ViewBindings.findChildViewById<TextView>(view, missingId)
                        if (label != null) {
                            // The root RelativeLayout fills both of the binding's first two slots.
                            val item = ClubItemBinding(layout, layout, flag, check, label)
                            // These casts hold because only the country constructor sets viewType
                            // 0, and it does so with these argument types.
                            return RowViewHolder(item, primary as ParcelableComparable, secondary as (ParcelableComparable) -> Unit)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                // The stats layout's root must be a CardView, or the cast when building the
                // binding throws.
                val view = inflater.inflate(R.layout.stats_item, group, false)
                var missingId = R.id.bestScore
                val summary = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (summary != null) {
                    missingId = R.id.container
                    val container = ViewBindings.findChildViewById<RelativeLayout>(view, missingId)
                    if (container != null) {
                        missingId = R.id.gameModeName
                        val title = ViewBindings.findChildViewById<TextView>(view, missingId)
                        if (title != null) {
                            missingId = R.id.icon
                            val icon = ViewBindings.findChildViewById<ImageView>(view, missingId)
                            if (icon != null) {
                                missingId = R.id.image
                                val image = ViewBindings.findChildViewById<SimpleDraweeView>(view, missingId)
                                if (image != null) {
                                    missingId = R.id.lastPlayed
                                    val subtitle = ViewBindings.findChildViewById<TextView>(view, missingId)
                                    if (subtitle != null) {
                                        val stats = StatsItemBinding(view as CardView, summary, container, title, icon, image, subtitle)
                                        // The holder's stats constructor takes the callback before
                                        // the formatter, the reverse of this adapter's storage
                                        // order.
                                        return RowViewHolder(stats, secondary as DistanceCallback, primary as ScoreFormatter)
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    companion object {
        /**
         * Each instance is shared by every adapter of the same mode; the two differ only in their
         * constructor argument.
         */
        val ITEM_DIFF = ItemDiffCallback(3)
        val STATS_DIFF = ItemDiffCallback(10)
    }
}
