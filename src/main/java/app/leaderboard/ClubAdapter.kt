/*
 * Shows a list of clubs with each club's average score, a capitalised subtitle and a visibility
 * switch. Lists reach the screen only through refresh, which hands allItems to an AsyncListDiffer
 * while editing and visibleItems otherwise. filterItems rebuilds visibleItems from allItems, so it
 * must run after allItems or a hidden flag changes and before refresh. Binding reads rows from the
 * differ's current list and uses the editing flag to switch each row between its normal and edit
 * faces, so refresh is also needed after editing changes.
 */
package app.leaderboard

import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.dralatia.library.R
import app.wifi.formatScoreSpanned
import app.wifi.ScoreFormatter
import app.dralatia.mappers.ScoreType2
import com.dralatia.library.view.bravalor.AllClubsFragment
import java.util.Locale

/**
 * Adapter for the club list. In edit mode it renders all clubs so their
 * visibility can be toggled; otherwise only the visible ones.
 */
class ClubAdapter(val context: Context,
                  val scoreFormatter: ScoreFormatter,
                  var scoreType: app.dralatia.mappers.ScoreType2,
                  val fragment: AllClubsFragment,
                  val swipeEnabled: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Computes list differences off the main thread and notifies this adapter; its currentList is
     * the single source for both the item count and binding.
     */
    val differ = AsyncListDiffer(this, ItemDiffCallback(1))
    var visibleItems = arrayListOf<ClubListItem>()
    var allItems: List<ClubListItem> = listOf()
    /**
     * Flags written during binding around the switch update, keyed by adapter position rather than
     * by club.
     */
    val checkedStates = SparseBooleanArray()
    var editing = false

    fun refresh() {
        val source = if (editing) this.allItems else this.visibleItems
        differ.submitList(source, null)
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SwipeItemHolder

        // The row always comes from the differ's current list, which matches getItemCount.
        val item = differ.currentList[position] as ClubListItem

        val club = item.club
        // Total-distance scoring reads totalDistanceAverage and every other type reads
        // flatCarryAverage. A missing average counts as 0.0, and any score not above zero, such as
        // one from a null average, is shown as --.
        val score = when (scoreType) {
            app.dralatia.mappers.ScoreType2.TOTAL_DISTANCE -> club.totalDistanceAverage
            else -> club.flatCarryAverage
        } ?: 0.0
        val formatted = if (score > 0) formatScoreSpanned(scoreFormatter, score, scoreType) else "--"
        holder.distanceText.text = formatted

        // subtitle, shown with its first letter capitalised
        val subtitleView = holder.subtitleText
        val sub = item.subtitle
        // A blank subtitle, such as one of only spaces, hides the view; otherwise it has at least
        // one character, so substring(0, 1) cannot fail.
        if (sub != null && !sub.isBlank()) {
            subtitleView.visibility = View.VISIBLE
            subtitleView.text = sub.substring(0, 1).uppercase(Locale.getDefault()) + sub.substring(1)
        } else {
            subtitleView.visibility = View.GONE
        }

        holder.titleText.text = item.title

        // rows are clickable only when not editing
        val area = holder.rowContainer
        if (!editing) {
            area.setOnClickListener(ClubRowClickListener(this@ClubAdapter, item))
        } else {
            area.setOnClickListener(null)
        }

        // Child 1 is the edit face and child 0 the normal one; swiping works only while editing
        // and only when the adapter was built with swipeEnabled.
        holder.flipper.displayedChild = if (editing) 1 else 0
        holder.swipeLayout.setEnabledSwipe(editing && swipeEnabled)

        val isHidden = item.isHidden
        subtitleView.alpha = if (isHidden) 0.5f else 1f
        holder.titleText.alpha = if (isHidden) 0.5f else 1f

        // visibility switch; the position is flagged while its state is set here
        checkedStates.put(position, true)
        // The listener is attached before setChecked, so the bind-time change already reaches it
        // while the position's flag is true.
        val toggle = SwitchCheckedListener(this@ClubAdapter, position, holder, item)
        holder.checkSwitch.setOnCheckedChangeListener(toggle)
        holder.checkSwitch.setChecked(!isHidden)
        checkedStates.put(position, false)

        holder.touchArea.setOnTouchListener(ClubDeleteTouchListener(this, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(context).inflate(R.layout.club_item_swipe, parent, false)
        val holder = SwipeItemHolder(root)
        holder.subtitleText = root.findViewById(R.id.clubTypeText)
        holder.titleText = root.findViewById(R.id.clubNameText)
        holder.checkSwitch = root.findViewById(R.id.favoritesSwitch)
        holder.distanceText = root.findViewById(R.id.distanceText)
        holder.flipper = root.findViewById(R.id.flipper)
        holder.rowContainer = root.findViewById(R.id.background)
        holder.swipeLayout = root.findViewById(R.id.swipeLayout)
        holder.touchArea = root.findViewById(R.id.touchArea)
        return holder
    }

    fun filterItems() {
        val visible = allItems.filterNot { it.isHidden }
        visibleItems = ArrayList(visible)
    }

}
