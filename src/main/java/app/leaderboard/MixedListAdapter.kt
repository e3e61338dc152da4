/*
 * A RecyclerView adapter that runs in one of three modes, fixed by the secondary constructor and
 * stored in viewType: 0 lists game modes under section markers, 1 lists header rows and round
 * cards, and 2 lists big stats cards. The untyped items and source fields change meaning with the
 * mode, and each cast in the adapter assumes the pairing that the matching constructor stores.
 * getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder all branch on the same
 * mode, so the holder class created for a row must match the cast made when that row is bound. The
 * sticky-header methods read items as a list and treat HeaderItem entries as headers.
 */
package app.leaderboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.clubs.ui.DispatchingClickListener
import app.core3.MultiTypeHolder
import app.databinding.CardItemBinding
import app.databinding.HeaderRowBinding
import app.dispatch.StatsPostRunnable
import app.dispatch2.NullaryLambdaDispatch
import app.feature.stats.GameSummary
import app.feature.stats.HeaderItem
import app.feature.stats.StatsBase
import app.gamedetails.BigStatsData
import app.gamestats.ClubDetailCallback
import app.model.DefaultScoreKind
import app.model.ModeSource
import app.stats2.BigStatsHolder
import app.dralatia.mappers.DefaultValue
import app.dralatia.mappers.DeviceKind
import app.dralatia.mappers.EmptyTracker
import app.ui5.gameModeImages
import app.ui5.getScoreTypeLabel
import app.ui5.scoreKindStyle
import app.ui6.ItemAdapter
import app.ui7.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.dralatia.library.gameDetails.pgaShowGame.ui.BigStatsView
import java.util.Calendar
import java.util.Locale

/**
 * RecyclerView adapter with sticky headers.
 *
 * Depending on [viewType] it shows a list of game modes, a list of
 * header rows and round cards, or a list of big stats cards.
 */
class MixedListAdapter private constructor(
    val viewType: Int,
    val items: Any,
    val source: Any
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemAdapter {

    /**
     * Returns whether the item at [position] is a header.
     *
     * @param position the position to check
     * @return `true` if the item is a header
     */
    override fun isSelectable(position: Int): Boolean {
        // Header detection drives getHeaderPositionForItem and bindView, and it needs items to be
        // a List, as it is in modes 1 and 2.
        return (items as List<*>)[position] is HeaderItem
    }

    /**
     * Binds the header at [position] into [view]; other items are ignored.
     *
     * @param view  the view to configure
     * @param position the position to bind
     */
    override fun bindView(view: View, position: Int) {
        // Any row that is not a HeaderItem returns here, so only header views get their year and
        // score type texts filled.
        val header = (items as List<*>)[position] as? HeaderItem ?: return
        bindHeaderView(view, header)
    }

    /**
     * Returns the position of the nearest header at or above [position], or 0 if there is none.
     *
     * @param position the item position
     * @return the header position
     */
    override fun getHeaderPositionForItem(position: Int): Int {
        // Walks backward from position, inclusive. With headers at 0 and 5, position 7 checks 7,
        // then 6, then 5, and returns 5.
        for (i in position downTo 0) {
            if (isSelectable(i)) {
                return i
            }
        }
        // No header at or above position, so the first row is reported as the header position.
        return 0
    }

    /**
     * Returns the layout used for the sticky header.
     */
    override fun getHeaderLayout(): Int {
        return R.layout.stats_header
    }

    /**
     * Returns the number of items.
     *
     * @return item count
     */
    override fun getItemCount(): Int {
        // In mode 0 the rows come from the flattened list stored in source, not from the
        // ModeSource kept in items.
        return when (viewType) {
            0 -> (source as List<*>).size
            1 -> (items as List<*>).size
            else -> (items as ArrayList<*>).size
        }
    }

    /**
     * Returns the view type for the item at [position].
     *
     * @param position the item position
     * @return the view type integer
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            // Mode 0 mixes ModeEntry rows (type 0) with Int section markers (type 2), and
            // onCreateViewHolder gives any non-zero type the small icon layout. In mode 1 each
            // StatsBase supplies its own type, and only 0 becomes a header holder.
            0 -> if ((source as List<*>)[position] is ModeEntry) 0 else 2
            1 -> ((items as List<*>)[position] as StatsBase).viewType
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Binds data to [holder] at the given [position].
     *
     * @param holder   the view holder to populate
     * @param position the item position
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val item = (source as List<*>)[position]
                if (item is ModeEntry) {
                    val vh = holder as ShotDetailHolder
                    val gameMode = item.mode
                    // buildModeList wraps monitor modes in EmptyTracker and mobile modes in
                    // DefaultValue, so this check picks both the image variant and the description
                    // string.
                    val isMonitor = item.tracker is EmptyTracker
                    val drawableKind = if (isMonitor) DeviceKind.MONITOR else DeviceKind.MOBILE
                    val modeImages = gameModeImages(gameMode)
                    val drawableRes = modeImages.imageFor(drawableKind)
                    val context = vh.itemView.context
                    vh.titleText.text = context.getString(gameMode.nameResId)
                    val descRes = if (isMonitor) gameMode.description else gameMode.mobileDescription
                    vh.descriptionText.text = context.getString(descRes)
                    vh.image.setActualImageResource(drawableRes)
                } else {
                    // Entries that are not ModeEntry are the Int markers from buildModeList.
                    // Marker 3 gets the game mode icon and label, and any other value, such as 4,
                    // gets the practice ones.
                    val vh = holder as IconHolder
                    val type = item as Int
                    val context = vh.itemView.context
                    val iconRes: Int
                    val labelRes: Int
                    if (type == 3) {
                        iconRes = R.drawable.garden_icon
                        labelRes = R.string.game_mode_entry_label
                    } else {
                        iconRes = R.drawable.icon_habitat
                        labelRes = R.string.practice_entry_label
                    }
                    vh.icon.setImageResource(iconRes)
                    val label = context.getString(labelRes)
                    vh.label.text = label
                }
            }
            1 -> {
                val item = (items as List<*>)[position] as StatsBase
                // Only HeaderItem and GameSummary are bound; rows of any other StatsBase subtype
                // keep whatever their holder already shows.
                when (item) {
                    is HeaderItem -> bindHeaderView(holder.itemView, item)
                    is GameSummary -> {
                        val vh = holder as ItemViewHolder
                        val binding = vh.binding
                        val scoreView = binding.scoreText
                        val score = item.score
                        val itemView = vh.itemView
                        // A null score shows the no_score string through the formatter. Otherwise
                        // the pair gives a value and a kind, the kind label is looked up only for
                        // a non-null kind, and the last flag is true for any kind that is not
                        // DefaultScoreKind, including null.
                        val scoreText = if (score == null) {
                            val formatter = vh.formatter
                            val noScoreText = itemView.context.getString(R.string.no_score)
                            formatter.format(noScoreText)
                        } else {
                            val value = score.first
                            val kind = score.second
                            val kindLabel = if (kind != null) itemView.context.getString(scoreKindStyle(kind).labelRes) else null
                            val notDefaultKind = kind !is DefaultScoreKind
                            vh.formatter.format(value, kindLabel, true, notDefaultKind)
                        }
                        scoreView.text = scoreText
                        val defaultTitle = binding.root.context.getString(R.string.default_title)
                        val title = item.title ?: defaultTitle
                        // The hidden group is hidden on every card bound here.
                        binding.hiddenGroup.visibility = View.GONE
                        binding.titleText.text = title
                        // Both calendars are set to the same date. For example, the seventh of
                        // March gives a day text of "7" and the short month name for the default
                        // locale, such as "Mar" in English.
                        val calendar = Calendar.getInstance()
                        val date = item.date
                        calendar.time = date
                        binding.dayText.text = calendar.get(Calendar.DAY_OF_MONTH).toString()
                        val monthCalendar = Calendar.getInstance()
                        monthCalendar.time = date
                        binding.monthText.text = monthCalendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault())
                        binding.cardContainer.setOnClickListener(DispatchingClickListener(vh, 4, item))
                    }
                }
            }
            else -> {
                val vh = holder as BigStatsHolder
                val bigStatsData = (items as ArrayList<*>)[position] as BigStatsData
                val view = vh.contentView
                // The big stats binding is posted to the content view's message queue, so it runs
                // on the UI thread after this call returns rather than inside it.
                view.post(StatsPostRunnable(view, bigStatsData, vh, 11, false))
            }
        }
    }

    /**
     * Creates a new view holder for the given view type.
     *
     * @param parent   the parent ViewGroup
     * @param viewType the view type
     * @return a new view holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // this.viewType is the adapter mode, and the parameter viewType is the row type returned
        // by getItemViewType.
        when (this.viewType) {
            0 -> {
                if (viewType == 0) {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.expandable_item, parent, false)
                    val holder = ShotDetailHolder(view)
                    holder.titleText = view.findViewById(R.id.primary_text)
                    holder.descriptionText = view.findViewById(R.id.description_text)
                    holder.image = view.findViewById(R.id.icon_holder)
                    return holder
                }
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.expandable_item_small, parent, false)
                val holder = IconHolder(view)
                val iconLayout = view.findViewById<RelativeLayout>(R.id.icon_layout)
                holder.icon = view.findViewById(R.id.mode_icon)
                holder.label = view.findViewById(R.id.label_text)
                return holder
            }
            1 -> {
                if (viewType == 0) {
                    val inflater = LayoutInflater.from(parent.context)
                    val root = HeaderRowBinding.inflate(inflater, parent).root
                    return EmptyHolder(root)
                }
                val inflater = LayoutInflater.from(parent.context)
                val binding = CardItemBinding.inflate(inflater, parent)
                // This cast holds only because the mode-1 constructor stores its
                // ClubDetailCallback in source.
                val listener = source as ClubDetailCallback
                return ItemViewHolder(binding, listener)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.big_stats_layout, parent, false)
                val bigStatsView = ViewBindings.findChildViewById<BigStatsView>(view, R.id.practice_stats_view)
                // A missing practice_stats_view fails here with the resource name in the message
                // instead of failing later during binding.
                if (bigStatsView == null) {
                    val resName = view.resources.getResourceName(R.id.practice_stats_view)
                    throw NullPointerException("Missing required view with ID: $resName")
                }
                val holder = MultiTypeHolder(view as MaterialCardView, 24, bigStatsView)
                // This cast holds only because the mode-2 constructor stores its
                // NullaryLambdaDispatch in source.
                val listener = source as NullaryLambdaDispatch
                return BigStatsHolder(holder, listener)
            }
        }
    }

    /**
     * Mode 0 keeps the ModeSource in items and its flattened display list in source, which is
     * where count, type and bind read the rows.
     */
    constructor(
        modes: ModeSource
    ) : this(
        viewType = 0,
        items = modes,
        source = buildModeList(modes)
    )

    /**
     * Mode 2 keeps the stats list in items and the dispatch listener in source.
     */
    constructor(
        items: ArrayList<BigStatsData>,
        listener: NullaryLambdaDispatch
    ) : this(
        viewType = 2,
        items = items,
        source = listener
    )

    /**
     * Mode 1 keeps the StatsBase rows in items and the club callback in source.
     */
    constructor(
        items: List<StatsBase>,
        listener: ClubDetailCallback
    ) : this(
        viewType = 1,
        items = items,
        source = listener
    )

    companion object {
        /** Fills the year and score type texts of a header row. */
        fun bindHeaderView(view: View, item: HeaderItem) {
            val yearText = view.findViewById<TextView>(R.id.year_text)
            // The year is inserted into the handicap_calculation_year format string as text.
            yearText.text = yearText.context.getString(R.string.handicap_calculation_year, item.year.toString())

            val scoreTypeText = view.findViewById<TextView>(R.id.score_type_text)
            val scoreTypeStringRes = getScoreTypeLabel(item.scoreType)
            val scoreTypeLabel = scoreTypeText.context.getString(scoreTypeStringRes)
            // Kotlin's uppercase() is locale-invariant, so the label case does not depend on the
            // device locale.
            scoreTypeText.text = scoreTypeLabel.uppercase()
        }

        /** Builds the list of section markers (3 and 4) followed by their game modes. */
        private fun buildModeList(
            modes: ModeSource
        ): List<Any> {
            // For example, two monitor modes and one mobile mode give [3, M1, M2, 4, P1]: five
            // rows with view types 2, 0, 0, 2, 0.
            return buildList {
                add(3)
                addAll(modes.monitorModes.map { ModeEntry(it, EmptyTracker) })
                add(4)
                addAll(modes.mobileModes.map { ModeEntry(it, DefaultValue) })
            }
        }
    }
}
