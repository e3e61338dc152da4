/*
 * Feeds a RecyclerView with one of four lists: club choices, countries and ranges, menu entries,
 * or game-mode and challenge cards. The mode is fixed by whichever constructor built the adapter.
 * Each constructor stores a mode-specific config value and a callback as untyped fields.
 * onCreateViewHolder later casts them back to the types that mode expects and hands them to each
 * new holder. getItemViewType maps items to view types per mode, onCreateViewHolder inflates and
 * checks the matching layout, and onBindViewHolder fills that holder from the item and attaches
 * listeners. The ItemAdapter methods treat view type 1 rows as headers, so a caller can find the
 * header for any position and bind its title and icon into a view it supplies.
 */
package app.leaderboard

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.facebook.drawee.view.SimpleDraweeView
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.model.RangeLeaderboardLocation
import app.bridge.DelegatingHolder
import app.callbacks.CallbackAdapter
import app.databinding.CardItemBinding
import app.clubs.ui.CourseSelectionHandler
import app.clubs.ui.DispatchingClickListener
import app.clubviews.ClubItemBinding
import app.core3.Dispatcher
import app.core3.MultiTypeHolder
import app.core3.TaggedPayload
import app.customswitch.CustomSwitchViews
import app.databinding.RangeItemBinding
import app.distance.DistanceCallback
import app.icons.GameModeIcons
import app.dralatia.mappers.ClubMenuItem
import app.mappers.IconKind
import app.model.Countable
import app.model.LeaderboardLocation
import app.model.RangeItem
import app.model.TitleItem
import app.ui6.ItemAdapter
import app.text.TextHelpers
import app.ui5.FormatUtils
import java.util.Arrays

/**
 * Serves both as a ListAdapter over untyped items and as an ItemAdapter; items are submitted as
 * Any and cast to whatever the current mode expects, so a list of the wrong item type fails with
 * ClassCastException once its rows are typed or bound.
 */
class MultiTypeAdapter : ListAdapter<Any, RecyclerView.ViewHolder>, ItemAdapter {

    companion object {
        @JvmField
        val CLUB_DIFF = AdapterDiffCallback(4)

        @JvmField
        val RANGE_DIFF = AdapterDiffCallback(8)

        @JvmField
        val MENU_DIFF = AdapterDiffCallback(11)
    }

    // 0: clubs, 1: countries and ranges, 2: menu items, 3: game mode and challenge cards
    @JvmField
    val mode: Int

    /**
     * Holds the mode's setup value: a String club id in mode 0, a LeaderboardLocation in mode 1, a
     * ClubMenuItem in mode 2 and a MultiTypeHolder in mode 3; onCreateViewHolder casts it back, so
     * it must match the mode.
     */
    @JvmField
    val config: Any?

    @JvmField
    val callback: Any?

    constructor(currentFilter: ClubMenuItem?, calibrationHandler: CourseSelectionHandler?) : super(MENU_DIFF) {
        // Menu mode: the current filter and the handler may both be null and are passed on to
        // every ClubHeaderViewHolder.
        mode = 2
        config = currentFilter
        callback = calibrationHandler
    }

    constructor(gameMode: GameMode?, location: LeaderboardLocation?, leaderboardViewModel: CallbackAdapter?) : super(RANGE_DIFF) {
        // Countries-and-ranges mode: the stored location is later compared with each range to
        // decide where the check mark shows.
        mode = 1
        config = location
        callback = leaderboardViewModel
    }

    constructor(scoreUtil: MultiTypeHolder, leaderboardViewModel: CallbackAdapter?) : super(SectionAdapterObject.SECTION_DIFF) {
        // Card mode diffs with SectionAdapterObject's shared callback instead of one from the
        // companion, and its holder is non-null because game-mode cards format scores through it.
        mode = 3
        config = scoreUtil
        callback = leaderboardViewModel
    }

    constructor(selectedClubId: String, distanceCallback: DistanceCallback?) : super(CLUB_DIFF) {
        // Club mode: the selected id reaches every club row, which shows its selection indicator
        // only for the club with that id.
        mode = 0
        config = selectedClubId
        callback = distanceCallback
    }

    override fun isSelectable(position: Int): Boolean {
        // A row is selectable, and counts as a header for getHeaderPositionForItem, exactly when
        // its view type is 1; in mode 1 that number comes from the item's count, in mode 3 it
        // means any item that is not game-mode data.
        return getItemViewType(position) == 1
    }

    override fun bindView(rootView: View, position: Int) {
        // The cast throws for items that are not Countable; among Countable items only a TitleItem
        // changes the view, and any other leaves rootView as it was.
        val item = getItem(position) as Countable
        if (item is TitleItem) {
            // Both views are looked up by ID inside whatever rootView the caller passes, so that
            // view must contain these two IDs.
            val textView = rootView.findViewById<View>(2131363096) as TextView
            textView.setText(item.title)

            val imageView = rootView.findViewById<View>(2131362368) as AppCompatImageView
            imageView.setImageResource(item.value)
        }
    }

    // Walks back from the position to the nearest header, falling back to the first row.
    override fun getHeaderPositionForItem(position: Int): Int {
        // Example: with headers at positions 0 and 5, position 7 yields 5, position 5 yields
        // itself, and a list with no header at or before the position yields 0.
        return (position downTo 0).find { isSelectable(it) } ?: 0
    }

    override fun getViewTypeCount(): Int {
        return 2131558556
    }

    override fun getItemViewType(position: Int): Int {
        // onCreateViewHolder must read the same numbers: mode 0 uses the object's own type (2
        // builds a header), mode 1 the item's count (1 builds a country header), mode 3 gives 0
        // for game-mode cards, and mode 2 falls back to the default type.
        return when (mode) {
            0 -> (getItem(position) as AdapterObject).getViewType()
            1 -> (getItem(position) as Countable).getCount()
            // Any SectionAdapterObject that is not game-mode data, such as a challenge item, gets
            // type 1 and so a challenge tile holder.
            3 -> if (getItem(position) as SectionAdapterObject !is GameModeLeaderboardAdapterData) 1 else 0
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Dispatches first on mode, then on the item's class; each branch casts the holder to the
     * class onCreateViewHolder built for that view type, so type numbers and holder classes must
     * stay paired.
     */
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                // Any AdapterObject that is neither a header nor an item object reaches the else
                // branch and throws NoWhenBranchMatchedException.
                when (val item = getItem(position) as AdapterObject) {
                    is HeaderEditShotObject -> {
                        val binding = (holder as HeaderViewHolder).binding

                        (binding.secondary as TextView).apply {
                            text = item.header
                        }
                    }
                    is ItemEditShotObject -> {
                        val clubHolder = holder as ClubViewHolder
                        val binding = clubHolder.binding

                        // Every view is set on each bind, visibility included in both directions,
                        // because RecyclerView reuses holders and a recycled row would otherwise
                        // keep the previous club's state.
                        val club = item.club

                        // The nickname is capitalized before display; a club without one passes
                        // null instead of text.
                        TextHelpers.setTextOrHide(
                            binding.tertiary as TextView,
                            club.getNickname()?.let { TextHelpers.capitalize(it) }
                        )

                        (binding.quaternary as TextView).apply {
                            // Below, the selection indicator is visible only when the club's guid
                            // equals the selected id carried by this holder, and the row's click
                            // listener receives the holder and the club.
                            text = club.getDisplayName()
                        }

                        (binding.secondary as AppCompatImageView).visibility =
                            if (club.getGuid() != clubHolder.selectedClubId) View.GONE else View.VISIBLE

                        (binding.mode as RelativeLayout).setOnClickListener(
                            DispatchingClickListener(clubHolder, 8, club)
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                // Mode 1 casts holders with as?, so a holder of an unexpected class leaves the row
                // unbound instead of throwing.
                when (val item = getItem(position) as Countable) {
                    is TitleItem -> {
                        (holder as? CountryViewHolder)?.let { countryHolder ->

                            val binding = countryHolder.binding

                            (binding.titleView as TextView).apply {
                                setText(item.title)
                            }

                            (binding.iconView as AppCompatImageView).apply {
                                setImageResource(item.value)
                            }
                        }
                    }
                    is RangeItem -> {
                        (holder as? LocationViewHolder)?.let { locationHolder ->

                            val binding = locationHolder.binding

                            // The two labels work in opposite senses: the private label shows when
                            // the range is private, the offline label when the range is not live.
                            val range = item.range

                            (binding.privateView as TextView).apply {
                                visibility = if (range.isPrivate) View.VISIBLE else View.GONE
                            }

                            (binding.offlineView as TextView).apply {
                                visibility = if (!range.isLive) View.VISIBLE else View.GONE
                            }

                            // A range is checked only when the stored location is a
                            // RangeLeaderboardLocation with the same internal id; a null or other
                            // location leaves every row unchecked, and INVISIBLE keeps the check's
                            // space in the layout.
                            val location = locationHolder.leaderboardLocation
                            val checked =
                                location is RangeLeaderboardLocation && location.getRangeInternalId() == range.internalId

                            (binding.checkView as ImageView).apply {
                                visibility = if (checked) View.VISIBLE else View.INVISIBLE
                            }

                            // One color, read from a resource through the root's context, is
                            // applied to both name and city on every bind.
                            val color = (binding.root as RelativeLayout).context.getColor(2131100483)

                            (binding.nameView as TextView).apply {
                                setTextColor(color)

                                setText(range.name)
                            }

                            (binding.cityView as TextView).apply {
                                setTextColor(color)

                                setText(range.city)

                                // City visibility is reset on every bind, whatever text the range
                                // supplies.
                                this.visibility = View.VISIBLE
                            }

                            (binding.rowView as RelativeLayout).apply {
                                // A click anywhere in the row hands the holder and the range to a
                                // DispatchingClickListener.
                                setOnClickListener(
                                    DispatchingClickListener(
                                        locationHolder,
                                        14,
                                        range
                                    )
                                )
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Menu mode has a single view type, so the holder is always a ClubHeaderViewHolder.
            2 -> {
                (holder as ClubHeaderViewHolder).apply {
                    val item = getItem(position) as ClubMenuItem

                    // The marker shows only when the item's key equals the key of the holder's
                    // viewModel; a null viewModel compares as null.
                    iconView.visibility = if (item.key != viewModel?.key) View.INVISIBLE else View.VISIBLE

                    titleText.setText(item.label)

                    // A touch listener, not a click listener, carries the holder and the menu item
                    // for this row.
                    container.setOnTouchListener(
                        ClubActionListener(this, 4, item)
                    )
                }
            }
            else -> {
                // Mode 3 items are SectionAdapterObjects: game-mode data fills a card, a challenge
                // item fills an image tile, and anything else throws.
                when (val item = getItem(position) as SectionAdapterObject) {
                    is GameModeLeaderboardAdapterData -> {
                        val cardHolder = holder as CardHolder
                        val binding = cardHolder.binding

                        val itemView = cardHolder.itemView

                        // The card's name and small icon both come from the game mode, the name
                        // resolved through the card's context.
                        val gameMode = item.gameMode

                        (binding.titleText as TextView).text =
                            itemView.context.getString(gameMode.getNameResId())

                        // The view held in detailText is a drawee view whose hierarchy is set up
                        // again on every bind before the image resource is set; the whole set-up
                        // is skipped when the hierarchy is null.
                        val imageView = binding.detailText as SimpleDraweeView
                        imageView.hierarchy?.let { hierarchy ->
                            val scaleType = y5.o_2.d
                            val scaleTypeDrawable = hierarchy.f()
                            // The new scale type is written and the drawable invalidated only when
                            // it differs from the current one, so a recycled card that already has
                            // it is not redrawn.
                            if (!g5.h_2.f(scaleTypeDrawable.d, scaleType)) {
                                scaleTypeDrawable.d = scaleType
                                scaleTypeDrawable.p()
                                scaleTypeDrawable.invalidateSelf()
                            }

                            // A new params object is built on each bind; its eight-entry corner
                            // array is created only if absent, then every entry is filled with a
                            // 15 dp radius converted to pixels.
                            val roundingParams = z5.d_2()
                            roundingParams.a = 2
                            val radius = FormatUtils.dpToPx(itemView.context, 15)
                            if (roundingParams.c == null) {
                                roundingParams.c = FloatArray(8)
                            }
                            Arrays.fill(roundingParams.c, radius)
                            // The params are stored on the hierarchy before the layers are walked,
                            // because the loop below reads them back from it.
                            hierarchy.c = roundingParams

                            val emptyDrawable = z5.e_2.a
                            val topLevel = hierarchy.d
                            val current = topLevel.a
                            val placeholder = z5.e_2.a
                            if (roundingParams.a == 1) {
                                if (current is y5.k_2) {
                                    z5.e_2.b(current, roundingParams)
                                    current.l = roundingParams.d
                                    current.invalidateSelf()
                                } else {
                                    topLevel.o(z5.e_2.d(topLevel.o(placeholder), roundingParams))
                                }
                            } else if (current is y5.k_2) {
                                topLevel.o(current.o(placeholder))
                                placeholder.setCallback(null)
                            }

                            // For each layer index the loop descends through nested wrapper
                            // drawables and then works on the innermost child, choosing its branch
                            // from the params read back from the hierarchy.
                            for (index in 0 until hierarchy.e.c.size) {
                                var parentDrawable = hierarchy.e(index)
                                val params = hierarchy.c
                                while (true) {
                                    val child = parentDrawable.k()
                                    // The identity check ends the walk when a drawable returns
                                    // itself as its child, which would otherwise loop forever.
                                    if (child === parentDrawable || child !is y5.c_2) {
                                        break
                                    }
                                    parentDrawable = child
                                }
                                val drawable = parentDrawable.k()
                                // A drawable of the matching type is updated in place with the
                                // params; any other non-null drawable is replaced, after the slot
                                // is first set to the shared empty value, by one built from it and
                                // the params; a null drawable is left alone.
                                if (params != null && params.a == 2) {
                                    if (drawable is y5.h_2) {
                                        z5.e_2.b(drawable, params)
                                    } else if (drawable != null) {
                                        parentDrawable.b(z5.e_2.a)
                                        parentDrawable.b(z5.e_2.a(drawable, params, hierarchy.b))
                                    }
                                } else if (drawable is y5.h_2) {
                                    drawable.e(false)
                                    drawable.f()
                                    drawable.a(0, 0.0f)
                                    drawable.g(0.0f)
                                    drawable.l()
                                    drawable.i()
                                    val roundingFlag = y5.i.Y
                                    drawable.c()
                                }
                            }
                        }
                        // With the hierarchy prepared, the leaderboard variant of the game mode's
                        // icon set is loaded as the actual image.
                        imageView.setActualImageResource(
                            GameModeIcons.forGameMode(gameMode)
                                .get(IconKind.LEADERBOARD)
                        )

                        val iconResource = gameMode.getIconResId()

                        (binding.iconView as ImageView).setImageResource(iconResource)

                        val rankGroup = binding.secondaryRoot as RelativeLayout
                        // When showRank is false the whole rank group is hidden and the rank and
                        // score texts are left as they were.
                        if (item.showRank) {
                            rankGroup.visibility = View.VISIBLE

                            val rankView = binding.autoMetadata as TextView
                            // The rank is truncated by toInt before formatting, so a rank of 3.7
                            // is passed as "3"; a null rank shows "--", and a null score shows
                            // "---" instead of formatted HTML.
                            rankView.text = item.rank?.let {
                                rankView.context.getString(
                                    2132018528,
                                    it.toInt().toString()
                                )
                            } ?: "--"

                            (binding.footerText as TextView).text =
                                item.score?.let { score ->
                                    FormatUtils.htmlToSpanned(
                                        cardHolder.scoreUtil.formatScore(
                                            gameMode,
                                            score
                                        )
                                    )
                                }
                                    ?: "---"
                        } else {
                            rankGroup.visibility = View.GONE
                        }

                        (binding.imageGroup as ImageView).apply {
                            // The featured and popular markers are independent; each is visible
                            // only when the game mode is in the matching set from GameModeIcons.
                            visibility = if (GameModeIcons.getFeatured().contains(gameMode)) View.VISIBLE else View.GONE
                        }

                        (binding.badgeView as ImageView).apply {
                            visibility = if (!GameModeIcons.getPopular().contains(gameMode)) View.GONE else View.VISIBLE
                        }

                        (binding.thirdRoot as RelativeLayout).apply {
                            // The touch listener receives the card holder and the game-mode item.
                            setOnTouchListener(
                                ClubActionListener(cardHolder, 2, item)
                            )
                        }
                    }
                    is ChallengeLeaderboardItem -> {
                        // Challenge tiles keep view bounds adjusted and pass the URL string,
                        // parsed with Uri.parse, and the context of slotB's view to the drawee
                        // view's e call; a touch listener on slotC carries the holder and item.
                        val challengeHolder = holder as ListenerViewHolder
                        with(challengeHolder.binding) {

                            (slotD as SimpleDraweeView).setAdjustViewBounds(true)

                            val uri = Uri.parse(item.challenge.imageUrl)

                            val context = (slotB as RelativeLayout).context

                            (slotD as SimpleDraweeView).e(context, uri)

                            (slotC as FrameLayout).apply {
                                setOnTouchListener(
                                    ClubActionListener(challengeHolder, 3, item)
                                )
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    /**
     * Every branch either returns a holder for a layout whose required children are all present or
     * throws; config and callback are cast here to the mode's types and handed to the holder.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (mode) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)

                // Only view type 2 gets the header layout; every other value, not just known item
                // types, gets the club row.
                if (viewType != 2) {
                    val view = inflater.inflate(2131558687, parent, false)
                    // missingId is updated before each lookup, so the thrown message names the
                    // first absent child: if the first two views exist and the third does not, the
                    // third ID's resource name is reported.
                    var missingId = 2131362034
                    val rowLayout = ViewBindings.findChildViewById<RelativeLayout>(view, 2131362034)
                    if (rowLayout != null) {
                        missingId = 2131362148
                        val nicknameView = ViewBindings.findChildViewById<TextView>(view, 2131362148)
                        if (nicknameView != null) {
                            missingId = 2131362149
                            val nameView = ViewBindings.findChildViewById<TextView>(view, 2131362149)
                            if (nameView != null) {
                                missingId = 2131362904
                                val checkView = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362904)
                                if (checkView != null) {
                                    val root = view as LinearLayout
                                    val binding = ClubItemBinding(root, rowLayout, nicknameView, nameView, checkView, 9)
                                    // A config of another type, such as one set by a different
                                    // constructor, throws ClassCastException here.
                                    val selectedClubId = config as String
                                    val distanceCallback = callback as DistanceCallback?
                                    return ClubViewHolder(binding, selectedClubId, distanceCallback)
                                }
                            }
                        }
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }

                val view = inflater.inflate(2131558688, parent, false)
                val titleView = ViewBindings.findChildViewById<TextView>(view, 2131363096)
                if (titleView == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363096))
                }
                val root = view as RelativeLayout
                // A header needs a single child, so one presence check guards it.
                val binding = TaggedPayload(24, root, titleView, false)
                return HeaderViewHolder(binding)
            }
            1 -> {
                val inflater = LayoutInflater.from(parent.context)

                // Type 1 rows are country headers and are built without ID checks here; every
                // other type is treated as a range row.
                if (viewType != 1) {
                    val view = inflater.inflate(2131558697, parent, false)
                    var missingId = 2131362175
                    val firstTextView = ViewBindings.findChildViewById<TextView>(view, 2131362175)
                    if (firstTextView != null) {
                        missingId = 2131362417
                        // This image view must be present, but it is not kept in the binding.
                        if (ViewBindings.findChildViewById<ImageView>(view, 2131362417) != null) {
                            missingId = 2131362490
                            val checkView = ViewBindings.findChildViewById<ImageView>(view, 2131362490)
                            if (checkView != null) {
                                missingId = 2131362858
                                val secondTextView = ViewBindings.findChildViewById<TextView>(view, 2131362858)
                                if (secondTextView != null) {
                                    missingId = 2131363058
                                    val thirdTextView = ViewBindings.findChildViewById<TextView>(view, 2131363058)
                                    if (thirdTextView != null) {
                                        missingId = 2131363127
                                        val fourthTextView = ViewBindings.findChildViewById<TextView>(view, 2131363127)
                                        if (fourthTextView != null) {
                                            val root = view as RelativeLayout
                                            // The root itself is passed as the row layout, so the
                                            // click listener set in onBindViewHolder covers the
                                            // whole row.
                                            val rowLayout = root
                                            val binding = RangeItemBinding(
                                                root, firstTextView, checkView, secondTextView,
                                                thirdTextView, fourthTextView, rowLayout, 5
                                            )
                                            // Callback and config may both be null and go to the
                                            // holder unchanged.
                                            val leaderboardViewModel = callback as CallbackAdapter?
                                            val location = config as LeaderboardLocation?
                                            return LocationViewHolder(binding, location, leaderboardViewModel)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }

                return CountryViewHolder(
                    CustomSwitchViews.setup(
                        inflater,
                        parent
                    )
                )
            }
            2 -> {
                // Menu mode ignores viewType and always builds the same holder; the icon and title
                // views are only checked for presence, and the binding receives just the root.
                val view = LayoutInflater.from(parent.context).inflate(2131558670, parent, false)
                val root = view as RelativeLayout
                var missingId = 2131362133
                if (ViewBindings.findChildViewById<ImageView>(view, 2131362133) != null) {
                    missingId = 2131362270
                    if (ViewBindings.findChildViewById<TextView>(view, 2131362270) != null) {
                        val binding = DelegatingHolder(root)
                        val calibrationHandler = callback as CourseSelectionHandler?
                        val currentFilter = config as ClubMenuItem?
                        return ClubHeaderViewHolder(binding, calibrationHandler, currentFilter)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val leaderboardViewModel = callback as CallbackAdapter?

                if (viewType != 0) {
                    if (viewType != 1) {
                        throw Exception("Invalid viewType")
                    }
                    val view = inflater.inflate(2131558553, parent, false)
                    val root = view as RelativeLayout
                    var missingId = 2131362097
                    // The card view and the final RelativeLayout are checked but not passed on;
                    // the binding keeps the root, the image container and the drawee view.
                    if (ViewBindings.findChildViewById<CardView>(view, 2131362097) != null) {
                        missingId = 2131362434
                        val imageContainer = ViewBindings.findChildViewById<FrameLayout>(view, 2131362434)
                        if (imageContainer != null) {
                            missingId = 2131362435
                            val imageView = ViewBindings.findChildViewById<SimpleDraweeView>(view, 2131362435)
                            if (imageView != null) {
                                missingId = 2131362877
                                if (ViewBindings.findChildViewById<RelativeLayout>(view, 2131362877) != null) {
                                    val binding = Dispatcher(root, imageContainer, imageView, 18)
                                    return ListenerViewHolder(binding, leaderboardViewModel)
                                }
                            }
                        }
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }

                // Game-mode card: eleven children are checked in a fixed order; the guideline and
                // the last text view are only checked, and the other nine go into CardItemBinding
                // with the root.
                val view = inflater.inflate(2131558692, parent, false)
                var missingId = 2131362060
                if (ViewBindings.findChildViewById<Guideline>(view, 2131362060) != null) {
                    missingId = 2131362064
                    val firstLayout = ViewBindings.findChildViewById<RelativeLayout>(view, 2131362064)
                    if (firstLayout != null) {
                        missingId = 2131362356
                        val secondLayout = ViewBindings.findChildViewById<RelativeLayout>(view, 2131362356)
                        if (secondLayout != null) {
                            missingId = 2131362395
                            val firstText = ViewBindings.findChildViewById<TextView>(view, 2131362395)
                            if (firstText != null) {
                                missingId = 2131362490
                                val firstImage = ViewBindings.findChildViewById<ImageView>(view, 2131362490)
                                if (firstImage != null) {
                                    missingId = 2131362500
                                    val draweeView = ViewBindings.findChildViewById<SimpleDraweeView>(view, 2131362500)
                                    if (draweeView != null) {
                                        // The root cast sits mid-chain, so a root that is not a
                                        // CardView fails with ClassCastException before the later
                                        // IDs are checked.
                                        val root = view as CardView
                                        missingId = 2131362685
                                        val secondImage = ViewBindings.findChildViewById<ImageView>(view, 2131362685)
                                        if (secondImage != null) {
                                            missingId = 2131362689
                                            val thirdImage = ViewBindings.findChildViewById<ImageView>(view, 2131362689)
                                            if (thirdImage != null) {
                                                missingId = 2131362882
                                                val secondText = ViewBindings.findChildViewById<TextView>(view, 2131362882)
                                                if (secondText != null) {
                                                    missingId = 2131362923
                                                    val thirdText = ViewBindings.findChildViewById<TextView>(view, 2131362923)
                                                    if (thirdText != null) {
                                                        missingId = 2131363194
                                                        if (ViewBindings.findChildViewById<TextView>(view, 2131363194) != null) {
                                                            val binding = CardItemBinding(
                                                                root, firstLayout, secondLayout,
                                                                firstText, firstImage, draweeView, secondImage, thirdImage,
                                                                secondText, thirdText
                                                            )
                                                            // Mode 3's config was required non-null at
                                                            // construction, so it is cast without a null check
                                                            // and gives the card its score formatting.
                                                            val scoreUtil = config as MultiTypeHolder
                                                            return CardHolder(binding, scoreUtil, leaderboardViewModel)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: if every view up to the drawee view exists but the next ID does not,
                // missingId already holds that next ID when the chain falls through to this throw.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }
}
