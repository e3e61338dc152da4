/*
 * Drives three kinds of list through one ListAdapter, chosen by which constructor is called and
 * kept in mode: club types (mode 0), club categories (mode 1), and a mixed stats list (mode 2)
 * whose rows carry their own view type. The first two constructors pick a fixed DiffUtil callback
 * and store the handler in callback; the third takes the diff callback from the caller and leaves
 * callback null until assigned. onCreateViewHolder and onBindViewHolder branch on mode in the same
 * way, so the holder built for a mode is the one the bind cast expects. Clicks and touches go
 * through DispatchingClickListener and ClubActionListener with the adapter or holder, a number and
 * the item.
 */
package app.leaderboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.clubs.ui.ActionHandler
import app.clubs.ui.ClubListLambda
import app.clubs.ui.DispatchingClickListener
import app.core.ComponentHolder
import app.core3.ExecutorTask
import app.deferred.UiCallback
import app.stats.ScoreTypeItemBinding
import com.google.android.material.button.MaterialButton
import com.dralatia.library.service.api.stats.models.ClubCategory
import com.dralatia.library.service.api.stats.models.ClubType
import frequencylimit.ItemViewHolder

class StatsItemAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {
    /**
     * Only 0, 1 or 2 are ever assigned. Binding treats anything but 1 and 2 as mode 0, and
     * creation treats anything but 0 and 1 as mode 2.
     */
    val mode: Int
    /**
     * Club types are diffed by the fixed clubTypeCallback and bound as touchable title rows.
     */
    constructor(f: ClubListLambda) : super(ShotSelectorMapper.clubTypeCallback) {
        mode = 0
        callback = f
    }

    constructor(f: ActionHandler) : super(ShotSelectorMapper.clubCategoryCallback) {
        mode = 1
        callback = f
    }

    /**
     * For the mixed stats list the caller supplies the diff callback, and callback stays null.
     */
    constructor(f: DiffUtil.ItemCallback<Any>) : super(f) {
        mode = 2
    }

    /**
     * Without a primary constructor, this initialiser runs inside each constructor before its
     * body, so the handler stored by the first two constructors is not overwritten with null. In
     * mode 2 it is read as a UiCallback for frame rows.
     */
    var callback: (Function<*>)? = null

    /**
     * In mode 2 the view type comes from the item and selects the layout in onCreateViewHolder: 0
     * for the summary header, 1 for the label and value row, anything else for a frame row; the
     * other modes use a single view type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mode) {
            (2) -> {
                 (getItem(position) as AdapterItem).viewType
            }
            else -> {
                 super.getItemViewType(position)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (mode) {
            (2) -> {
                val _holder = holder as StatsItemViewHolder
                // Both casts assume mode 2 holders and items: the holder was built by this adapter
                // in mode 2 and every item must be an AdapterItem.
                val _item = getItem(position) as AdapterItem
                // A holder whose item is of an unexpected kind is left as it was, because none of
                // the inner when statements has an else branch.
                when (_holder) {
                    is SummaryViewHolder -> {
                        when(_item) {
                            is HeaderObject -> {
                                // The header fills up to three slots in order. With fewer items,
                                // the remaining slots are hidden.
                                val mapperItems = _item.items
                                // INVISIBLE rather than GONE keeps an empty slot's space, so with
                                // two items the third slot stays blank and the first two do not
                                // move.
                                val item0 = mapperItems.getOrNull(0)
                                val binding = _holder.binding
                                (binding.extra as ScoreTypeItemBinding).root.visibility = if (item0 != null) View.VISIBLE else View.INVISIBLE
                                item0?.let {
                                    SummaryViewHolder.bindSummaryText(binding.extra as ScoreTypeItemBinding, it)
                                }
                                val item1 = mapperItems.getOrNull(1)
                                (binding.secondary as ScoreTypeItemBinding).root.visibility = if (item1 != null) View.VISIBLE else View.INVISIBLE
                                item1?.let {
                                    SummaryViewHolder.bindSummaryText(binding.secondary as ScoreTypeItemBinding, it)
                                }
                                val item2 = mapperItems.getOrNull(2)
                                (binding.tertiary as ScoreTypeItemBinding).root.visibility = if (item2 != null) View.VISIBLE else View.INVISIBLE
                                item2?.let {
                                    SummaryViewHolder.bindSummaryText(binding.tertiary as ScoreTypeItemBinding, it)
                                }
                            }
                        }
                    }
                    is SimpleViewHolder -> {
                        when(_item) {
                            is ListItem -> {
                                val binding = _holder.binding
                                val root = binding.root as FrameLayout
                                val adpPosition = _holder.getBindingAdapterPosition()
                                var color: Int
                                // Rows alternate by adapter position, e.g. position 0 gets
                                // grey_transparent_fefefe and position 1 gets
                                // grey_transparent_fefefe50.
                                if (adpPosition % 2 == 0) {
                                    color = root.context.getColor(R.color.grey_transparent_fefefe)
                                } else {
                                    color = root.context.getColor(R.color.grey_transparent_fefefe50)
                                }
                                root.setBackgroundColor(color)
                                // The pair's first and second values fill the row's two text views
                                // in that order.
                                val texts = _item.items
                                val firstText = binding.firstText as TextView
                                firstText.text = texts.first
                                val secondText = binding.secondText as TextView
                                secondText.text = texts.second
                            }
                        }
                    }
                    is FrameViewHolder -> {
                        when(_item) {
                            is EditShotItem -> {
                                val binding = _holder.binding
                                val actionButton = binding.actionButton as MaterialButton
                                // A new listener is set on every bind, replacing the one a
                                // recycled holder had, so the click always reports the item now
                                // shown.
                                actionButton.setOnClickListener(DispatchingClickListener(_holder, 10, _item))
                            }
                        }
                    }
                }
            }
            (1) -> {
                val _holder = holder as ClubCategoryViewHolder
                val _item: ClubCategory = getItem(position) as ClubCategory
                val title = _item.name
                _holder.titleView.setText(title)
                val container = _holder.container
                val layoutParams = container.layoutParams as ViewGroup.MarginLayoutParams
                // setMargins takes pixels, so each category row gets a 2-pixel bottom gap and no
                // other margin, overriding whatever the layout set.
                layoutParams.setMargins(0, 0, 0, 2)
                container.setOnClickListener(DispatchingClickListener(this, 6, _item))
                // Names are matched exactly and case-sensitively; clearing the icon otherwise
                // keeps a recycled row from showing the previous category's icon.
                val iconView = _holder.iconView
                // Only these four names set an icon. Any other name clears the icon.
                when (_item.name) {
                    "Hybrid" -> iconView.setImageResource(R.drawable.ic_club_hybrid)
                    "Iron" -> iconView.setImageResource(R.drawable.ic_club_iron)
                    "Wood" -> iconView.setImageResource(R.drawable.ic_club_wood)
                    "Wedge" -> iconView.setImageResource(R.drawable.ic_club_wedge)
                    else -> iconView.setImageDrawable(null)
                }
            }
            else -> {
                val _holder = holder as ClubTypeViewHolder
                val _item: ClubType = getItem(position) as ClubType
                val title = _item.displayName
                val titleView = _holder.titleView as TextView
                titleView.setText(title)
                val rowView = _holder.rowView as RelativeLayout
                // A touch listener is attached rather than a click listener, and it is replaced on
                // each bind so it always carries the current club type.
                val onTouchListener = ClubActionListener(this, 0, _item)
                rowView.setOnTouchListener(onTouchListener)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        when (mode) {
            (0) -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val view = layoutInflater.inflate(R.layout.club_mix_row, parent, false)
                // In modes 0 and 1 the child views are found by id and stored on the holder after
                // it is built; the bind code reads them from there.
                val _viewholder = ClubTypeViewHolder(view)
                val titleView = view.findViewById<TextView>(R.id.title_view)
                _viewholder.titleView = titleView
                val rowView = view.findViewById<RelativeLayout>(R.id.row_view)
                _viewholder.rowView = rowView
                return _viewholder
            }
            (1) -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val view = layoutInflater.inflate(R.layout.list_card_score_type_menu_item, parent, false)
                val _viewholder = ClubCategoryViewHolder(view)
                val iconView = view.findViewById<AppCompatImageView>(R.id.score_type_icon)
                _viewholder.iconView = iconView
                val titleView = view.findViewById<TextView>(R.id.title_view)
                _viewholder.titleView = titleView
                val container = view.findViewById<ConstraintLayout>(R.id.row_view)
                _viewholder.container = container
                return _viewholder
            }
            else -> {
                // These view types come from getItemViewType, which in mode 2 reads them from the
                // AdapterItem at that position.
                when (viewType) {
                    (0) -> {
                        val layoutInflater = LayoutInflater.from(parent.context)
                        val view = layoutInflater.inflate(R.layout.shot_stats_header, parent, false)
                        // Each required child is checked in turn; the last id tried names the missing view.
                        var missingId = R.id.first_stat
                        val firstView = ViewBindings.findChildViewById<View>(view, R.id.first_stat)
                        if (firstView != null) {
                            val firstStat = ScoreTypeItemBinding.bind(firstView)
                            missingId = R.id.second_stat
                            val secondView = ViewBindings.findChildViewById<View>(view, R.id.second_stat)
                            if (secondView != null) {
                                val secondStat = ScoreTypeItemBinding.bind(secondView)
                                missingId = R.id.third_stat
                                val thirdView = ViewBindings.findChildViewById<View>(view, R.id.third_stat)
                                if (thirdView != null) {
                                    val thirdStat = ScoreTypeItemBinding.bind(thirdView)
                                    missingId = R.id.guideline_start
                                    if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_start) != null) {
                                        missingId = R.id.guideline_end
                                        if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_end) != null) {
                                            val layout = view as ConstraintLayout
                                            // All five children must exist, but only the three
                                            // stat bindings are kept; the guidelines are checked
                                            // and then dropped.
                                            val binding = ComponentHolder(layout, firstStat, secondStat, thirdStat, 10)
                                            val _viewholder = SummaryViewHolder(binding)
                                            return _viewholder
                                        }
                                    }
                                }
                            }
                        }
                        // The message names the first missing view by its resource name;
                        // NullPointerException is thrown even though nothing was dereferenced.
                        val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
                        throw NullPointerException(message)
                    }
                    (1) -> {
                        val layoutInflater = LayoutInflater.from(parent.context)
                        val view = layoutInflater.inflate(R.layout.view_item_with_title, parent, false)
                        // Same check order as the header: label_text first, then value_text; the
                        // exception names the first one not found.
                        var missingId = R.id.label_text
                        val labelText = ViewBindings.findChildViewById<TextView>(view, R.id.label_text)
                        if (labelText != null) {
                            missingId = R.id.value_text
                            val valueText = ViewBindings.findChildViewById<TextView>(view, R.id.value_text)
                            if (valueText != null) {
                                val layout = view as FrameLayout
                                val binding = ItemViewHolder(layout, labelText, valueText, 21)
                                val _viewholder = SimpleViewHolder(binding)
                                return _viewholder
                            }
                        }
                        val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
                        throw NullPointerException(message)
                    }
                    else -> {
                        // callback may be null here, which the nullable cast allows; in mode 2 it
                        // stays null unless set after construction.
                        val frameCallback = callback as UiCallback<*>?
                        val layoutInflater = LayoutInflater.from(parent.context)
                        val view = layoutInflater.inflate(R.layout.frame_row, parent, false)
                        // The frame row needs only the action button; without it the layout cannot
                        // be bound and the exception names the button's id.
                        val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.action_button)
                        if (button == null) {
                            val message = "Missing required view with ID: " + view.resources.getResourceName(R.id.action_button)
                            throw NullPointerException(message)
                        }
                        val layout = view as FrameLayout
                        val binding = ExecutorTask(24, layout, button, false)
                        val _viewholder = FrameViewHolder(binding, frameCallback)
                        return _viewholder
                    }
                }
            }
        }
    }

}
