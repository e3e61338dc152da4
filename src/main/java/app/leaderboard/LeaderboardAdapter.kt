/*
 * Feeds a RecyclerView in one of two layouts, chosen by which constructor runs: a player's game
 * sessions sorted and split into year sections, or a ranked list of leaderboard scores. The
 * game-session constructor builds items once, inserting a year header object whenever the year
 * changes. The ItemAdapter header methods then work on items to find and draw the year header for
 * a position. The score constructor keeps the raw list and a MultiTypeHolder that formats each
 * score. getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder all branch on
 * displayMode, so holder types and the fields each mode sets must match.
 */
package app.leaderboard

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.adapter2.RangeComparator
import app.clubs.ui.DispatchingClickListener
import app.core3.MultiTypeHolder
import app.databinding.CardItemBinding
import app.gamestats.GameStatsOverviewLambda
import app.dralatia.mappers.PerformanceScoreType
import app.dralatia.mappers.ScoreType
import app.dralatia.mappers.ScoreTypeDefaults
import app.messaging.ViewHolderTask
import app.model.CountryLeaderboardLocation
import app.model.GlobalLeaderboardLocation
import app.model.LeaderboardLocation
import app.model.TeeColor
import app.ui4.BaseViewHolder
import app.ui4.ClickOwner
import app.ui5.FormatUtils
import app.ui5.ListBuilder
import app.ui5.ResourceCache
import app.ui5.ScoreLabels
import app.ui5.parseTeeColor
import app.ui6.ItemAdapter
import app.ui7.GameDetailsUtils
import app.wifi.ScoreFormatter
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.helpers.DistanceType
import com.dralatia.library.view.model.GameSession
import com.dralatia.library.view.model.RangeLeaderboardLocation
import com.dralatia.library.view.model.Score
import java.util.Calendar
import java.util.Locale

class LeaderboardAdapter : ClickOwner, ItemAdapter {
    // 0: game sessions grouped by year, 1: leaderboard scores
    val displayMode: Int
    /**
     * Both constructors set mode; it picks the score formatting, whether a tee badge appears and
     * whether a session row opens details.
     */
    val mode: GameMode
    /**
     * The score constructor sets only context, type, scores and multiTypeHolder; the game-session
     * constructor sets only scoreType, scoreUtil, modesWithoutDetails and items. Reading a field
     * that the running constructor left unset throws UninitializedPropertyAccessException, so each
     * code path must stay inside its own displayMode.
     */
    lateinit var context: Context
    lateinit var type: LeaderboardLocation
    lateinit var scores: List<Score>
    /**
     * Read in onBindViewHolder as a filter label: null shows the platform separator, range label
     * and flag, while a value equal to the range string shows only the range name. The score
     * constructor sets it to a fixed non-null value, so rows built that way take the non-null
     * branch.
     */
    var errorMessage: String? = null
    lateinit var multiTypeHolder: MultiTypeHolder
    lateinit var scoreType: ScoreType
    lateinit var scoreUtil: ScoreFormatter
    var listener: GameStatsOverviewLambda? = null
    /**
     * Sessions in these modes get no details icon and no click handler on their card.
     */
    lateinit var modesWithoutDetails: List<GameMode>
    /**
     * Flat list for displayMode 0: each year header is followed by that year's sessions, in sorted
     * order.
     */
    lateinit var items: List<HeaderAdapterObject>

    /**
     * Builds the score leaderboard layout (displayMode 1); items and scoreType stay unset, so the
     * header methods and bindYearHeader must not be called on this instance.
     */
    constructor(
        context: Context,
        type: LeaderboardLocation,
        distanceType: DistanceType,
        list: List<Score>,
        gameMode: GameMode
    ) {
        this.displayMode = 1
        this.context = context
        this.type = type
        this.scores = list
        this.mode = gameMode
        this.errorMessage = "trca"
        this.multiTypeHolder = MultiTypeHolder(context, distanceType)
    }

    /**
     * Builds the game-session layout (displayMode 0) and precomputes items; context, type, scores
     * and multiTypeHolder stay unset.
     */
    constructor(
        rawList: List<GameSession>,
        gameMode: GameMode,
        scoreType: ScoreType,
        scoreUtil: ScoreFormatter,
        listener: GameStatsOverviewLambda?
    ) {
        this.displayMode = 0
        this.mode = gameMode
        this.scoreType = scoreType
        this.scoreUtil = scoreUtil
        this.listener = listener
        this.modesWithoutDetails = listOf(
            GameMode.DRIVING_CHALLENGE,
            GameMode.LONG_DRIVE,
            GameMode.CAPTURE_THE_FLAG,
            GameMode.POINTS_GAME,
            GameMode.GO_FISH,
            GameMode.PRECISION_SERIES,
            GameMode.CLOSEST_TO_PIN,
            GameMode.VIRTUAL_GOLF,
            GameMode.APPROACH_CHALLENGE
        )
        // A header is added each time a session's year differs from the one before it, starting
        // from 0. Example: sorted years 7, 7, 6 give header 7, session, session, header 6,
        // session. If equal years are not adjacent after sorting, the same year gets more than one
        // header.
        val sortedCollection = rawList.sortedWith(RangeComparator(2))
        val result = ListBuilder.createBuilder<HeaderAdapterObject>()
        var currentYear = 0
        for (game in sortedCollection) {
            val year = game.year
            if (year != currentYear) {
                result.add(HeaderGameStatsAdapterObject(year))
                currentYear = year
            }
            result.add(GameSessionStatsItem(game))
        }
        this.items = ListBuilder.build(result)
    }

    /**
     * True only for year header objects; getHeaderPositionForItem uses it to find where each
     * section starts.
     */
    override fun isSelectable(position: Int): Boolean {
        return this.items[position] is HeaderGameStatsAdapterObject
    }

    /**
     * Draws a header into the given view only when the position holds a year header; any other
     * position leaves the view untouched.
     */
    override fun bindView(view: View, position: Int) {
        val item = this.items[position] as? HeaderGameStatsAdapterObject
        if (item != null) {
            bindYearHeader(view, item)
        }
    }

    // Nearest header at or above the given position.
    override fun getHeaderPositionForItem(position: Int): Int {
        // Example: with headers at 0 and 3, a call with 5 scans 5, 4, 3 and returns 3. If no
        // header is found the result falls back to 0.
        for (index in position downTo 0) {
            if (isSelectable(index)) {
                return index
            }
        }
        return 0
    }

    override fun getHeaderLayout(): Int = R.layout.desktop_sensor_layout

    /**
     * Counts whichever list the active mode uses; items is never set in displayMode 1 and scores
     * never in displayMode 0.
     */
    override fun getItemCount(): Int = if (this.displayMode == 0) this.items.size
    else this.scores.size

    /**
     * In displayMode 1 the inherited view type is returned, and onCreateViewHolder ignores
     * viewType in that mode.
     */
    override fun getItemViewType(position: Int): Int {
        if (this.displayMode == 0) {
            return this.items[position].type
        }
        return super.getItemViewType(position)
    }

    /**
     * Binds by mode: in displayMode 0 year headers go through bindYearHeader and session rows fill
     * a card, while in displayMode 1 each score fills a DetailHolder row. Visibility is set both
     * ways in each branch because holders are recycled and would otherwise keep state from an
     * earlier row.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (this.displayMode == 0) {
            val item = this.items[position]
            if (item is HeaderGameStatsAdapterObject) {
                bindYearHeader(holder.itemView, item)
            } else if (item is GameSessionStatsItem) {
                val h = holder as CardHolderD
                val gameSession = item.gameSession
                val adapter = h.adapter
                // Picks the number to show from the score type: both performance handicap types
                // read performanceHandicap, targets hit is computed from the details data, which
                // must be non-null or the !! throws, and any other type shows the plain score.
                val value = when (adapter.scoreType) {
                    PerformanceScoreType.PERFORMANCE_HANDICAP -> gameSession.performanceHandicap
                    ScoreTypeDefaults.TARGETS_HIT -> GameDetailsUtils.targetsHitPercent(gameSession.pgaShowGameDetailsData!!)
                    ScoreTypeDefaults.PERFORMANCE_HANDICAP -> gameSession.performanceHandicap
                    else -> gameSession.score
                }
                val binding = h.binding
                val textView = binding.thirdRoot as TextView
                val scoreUtil = adapter.scoreUtil
                val mode = adapter.mode
                // The value is formatted for this score type and mode, then turned into styled
                // text for the card.
                val formatted = scoreUtil.makeFormatted(value, adapter.scoreType, mode)
                textView.text = scoreUtil.buildSpanned(formatted)
                val teeId = gameSession.teeId
                val isAssessment = mode == GameMode.ASSESSMENT
                val isDrivingChallenge = mode == GameMode.DRIVING_CHALLENGE
                // The tee badge shows only in assessment and driving challenge modes, and only
                // when the session has a tee id.
                val shouldShowTeeColor = isAssessment || isDrivingChallenge
                val groupView = binding.imageGroup as Group
                if (!shouldShowTeeColor || teeId == null) {
                    groupView.visibility = View.GONE
                } else {
                    groupView.visibility = View.VISIBLE
                    val teeColor = parseTeeColor(teeId)
                    // Any parsed tee color other than blue or white gets the black tee label and
                    // the colorPrimaryDark tint.
                    val labelRes = when (teeColor) {
                        TeeColor.BLUE -> R.string.blue_tee_label
                        TeeColor.WHITE -> R.string.white_tee_label
                        else -> R.string.black_tee_label
                    }
                    (binding.detailText as TextView).setText(labelRes)
                    val colorRes = when (teeColor) {
                        TeeColor.BLUE -> R.color.game_details_blue_tee_color
                        TeeColor.WHITE -> R.color.colorGoldCourse
                        else -> R.color.colorPrimaryDark
                    }
                    val badgeView = binding.badgeView as ImageView
                    badgeView.imageTintList = ColorStateList.valueOf(badgeView.context.getColor(colorRes))
                }
                (binding.footerText as TextView).text = item.name
                val placeDate = gameSession.timeStampAsDate
                val calendar = Calendar.getInstance()
                calendar.time = placeDate
                // Calendar field 5 is DAY_OF_MONTH, so the title shows the day number, for example
                // 9 on the ninth.
                val day = calendar[5]
                (binding.titleText as TextView).text = day.toString()
                val placeCalendar = Calendar.getInstance()
                placeCalendar.time = placeDate
                // Fields 2 and 1 request the MONTH name in SHORT style, in the default locale.
                val monthName = placeCalendar.getDisplayName(2, 1, Locale.getDefault())
                (binding.autoMetadata as TextView).text = monthName
                // Modes in modesWithoutDetails hide the details icon and clear the click listener;
                // the listener must be cleared because a recycled card could still carry the
                // dispatching listener of an earlier session.
                val isSpecialEvent = adapter.modesWithoutDetails.contains(mode)
                val detailsIcon = binding.iconView as ImageView
                val iconView = binding.secondaryRoot as ConstraintLayout
                if (!isSpecialEvent) {
                    detailsIcon.visibility = View.VISIBLE
                    iconView.setOnClickListener(DispatchingClickListener(adapter, 13, item))
                } else {
                    detailsIcon.visibility = View.GONE
                    iconView.setOnClickListener(null as View.OnClickListener?)
                }
            } else {
                // The constructor adds only year headers and session items, so reaching here means
                // items holds some other type.
                throw NoWhenBranchMatchedException()
            }
        } else {
            val h = holder as DetailHolder
            val score = this.scores[position]
            val filter = this.errorMessage
            val showPlatform = filter == null
            val itemView = h.itemView
            itemView.visibility = View.VISIBLE
            // Rows alternate backgrounds: even positions, starting with the first row, are light
            // blue and odd ones white.
            val background = if (position % 2 == 1) this.context.resources.getColor(android.R.color.white)
            else this.context.resources.getColor(R.color.colorLightBlue)

            h.container.setBackgroundColor(background)
            // The name falls back from displayName to profileName to publicName, skipping empty
            // strings; publicName is used as it is, even when null or empty.
            var name = score.displayName
            if (name != null) {
                if (name.length <= 0) {
                    name = null
                }
            }
            if (name == null) {
                name = score.profileName
                if (name != null) {
                    if (name.length <= 0) {
                        name = null
                    }
                }
                if (name == null) {
                    name = score.publicName
                }
            }
            h.nameView.text = name
            val rangeText = h.rangeText
            val rangeContainer = h.rangeContainer
            val separator = h.separator
            val flagView = h.flagView
            if (showPlatform) {
                separator.visibility = View.VISIBLE
                rangeText.visibility = View.VISIBLE
                rangeContainer.visibility = View.VISIBLE
                // platformId is matched against string resources lowercased in Locale.ROOT, so it
                // must be lowercase to match; each of the four known platforms sets its own
                // separator color and range label.
                val platformId = score.platformId
                val rangePlatform = rangeText.context.getString(R.string.range).lowercase(Locale.ROOT)

                if (platformId == rangePlatform) {
                    separator.setBackgroundColor(Color.parseColor("#47A3D8"))
                    val rangeName = score.rangeName
                    // A null or empty range name falls back to the handicapped label.
                    rangeText.text = if (rangeName != null && rangeName.length != 0) score.rangeName
                    else rangeText.context.getString(R.string.handicapped)
                } else {
                    val softballPlatform = rangeText.context.getString(R.string.range_softball).lowercase(Locale.ROOT)
                    if (platformId == softballPlatform) {
                        separator.setBackgroundColor(Color.parseColor("#9ED849"))
                        // Softball rows always show the platform label in upper case instead of
                        // the range name.
                        val softballLabel = rangeText.context.getString(R.string.range_softball).uppercase(Locale.ROOT)
                        rangeText.text = softballLabel
                    } else {
                        val matchPlayPlatform = rangeText.context.getString(R.string.range_softball_match_play).lowercase(Locale.ROOT)
                        if (platformId == matchPlayPlatform) {
                            separator.setBackgroundColor(Color.parseColor("#0B4C8C"))
                            // A null or empty range name falls back to the match play label.
                            var rangeName = score.rangeName
                            if (rangeName != null) {
                                if (rangeName.length <= 0) {
                                    rangeName = null
                                }
                                if (rangeName == null) {
                                    rangeName = rangeText.context.getString(R.string.match_play)
                                }
                            } else {
                                rangeName = rangeText.context.getString(R.string.match_play)
                            }
                            rangeText.text = rangeName
                        } else {
                            val namedPlatform = rangeText.context.getString(R.string.range_name).lowercase(Locale.ROOT)
                            if (platformId == namedPlatform) {
                                separator.setBackgroundColor(Color.parseColor("#D8B747"))
                                // Same fallback as above, here to the performance handicap label.
                                var rangeName = score.rangeName
                                if (rangeName != null) {
                                    if (rangeName.length <= 0) {
                                        rangeName = null
                                    }
                                    if (rangeName == null) {
                                        rangeName = rangeText.context.getString(R.string.performance_handicap)
                                    }
                                } else {
                                    rangeName = rangeText.context.getString(R.string.performance_handicap)
                                }
                                rangeText.text = rangeName
                            }
                        }

                    }

                }
                flagView.visibility = View.VISIBLE
                val countryFlag = score.countryFlag
                // Resource id 0 is not valid, so the flag image is set only for a nonzero
                // countryFlag.
                if (countryFlag != 0) {
                    val resources = flagView.resources
                    val theme = flagView.context.theme
                    val threadLocal = ResourceCache.threadLocal
                    flagView.setImageDrawable(resources.getDrawable(countryFlag, theme))
                }
            } else {
                separator.visibility = View.GONE
                flagView.visibility = View.GONE
                // Case-insensitive compare: only a filter equal to the range string keeps the
                // range name visible.
                if (filter.equals(rangeText.context.getString(R.string.range), true)) {
                    rangeText.text = score.rangeName
                    rangeText.visibility = View.VISIBLE
                } else {
                    rangeText.visibility = View.GONE
                }
                rangeContainer.visibility = View.GONE
            }
            // The formatter returns HTML for this mode and score, which is then parsed into styled
            // text.
            val scoreHtml = this.multiTypeHolder.formatScore(this.mode, score)

            val spanned = FormatUtils.htmlToSpanned(scoreHtml)

            h.scoreView.text = spanned
            // Places count from 1: position 0 is place 1 and is the only row that shows the top
            // icon.
            val place = position + 1
            h.positionView.text = place.toString()
            h.topIcon.visibility = if (position == 0) View.VISIBLE else View.GONE
            // Runs after the platform block and overrides its visibility choices. Unlike the
            // earlier check this compare is case-sensitive, and a null filter never matches, so it
            // only applies to rows built with a non-null filter.
            if (filter == this.context.getString(R.string.range)) {
                val location = this.type
                // Country boards show the range container and hide the flag; global boards show
                // the score's flag only when countryFlagResId is nonzero; range boards hide both.
                // Any other location type throws.
                if (location is CountryLeaderboardLocation) {
                    rangeContainer.visibility = View.VISIBLE
                    flagView.visibility = View.GONE
                } else if (location is GlobalLeaderboardLocation) {
                    if (score.countryFlagResId != 0) {
                        flagView.visibility = View.VISIBLE
                        flagView.setImageResource(score.countryFlagResId)
                    } else {
                        flagView.visibility = View.GONE
                    }
                } else {
                    if (location !is RangeLeaderboardLocation) {
                        throw NoWhenBranchMatchedException()
                    }
                    rangeContainer.visibility = View.GONE
                    flagView.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        // viewType 0 gets the plain holder inflated through ViewHolderTask; any other type gets a
        // CardHolderD, which the session branch of onBindViewHolder casts to.
        if (this.displayMode == 0) {
            if (viewType == 0) {
                val binding = ViewHolderTask.inflateBinding(LayoutInflater.from(viewGroup.context), viewGroup)
                return EmptyHolder(binding.value as RelativeLayout)
            }
            val binding = CardItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
            return CardHolderD(this, binding)
        } else {
            // displayMode 1 always inflates the leaderboard row and caches each child view on the
            // holder, so binding needs no findViewById calls.
            val view = LayoutInflater.from(this.context).inflate(R.layout.leaderboard_row_item, viewGroup, false)
            val detailHolder = DetailHolder(view)
            detailHolder.container = view.findViewById(R.id.container)
            detailHolder.nameView = view.findViewById(R.id.player_name)
            detailHolder.scoreView = view.findViewById(R.id.df_score)
            detailHolder.positionView = view.findViewById(R.id.player_position)
            detailHolder.rangeContainer = view.findViewById(R.id.range_container)
            detailHolder.rangeText = view.findViewById(R.id.player_range)
            detailHolder.flagView = view.findViewById(R.id.country_flag)
            detailHolder.topIcon = view.findViewById(R.id.first_place_icon)
            detailHolder.separator = view.findViewById(R.id.separator)
            return detailHolder
        }
    }

    /**
     * Fills a year header with the year from the year_template string and a score-type caption
     * chosen first by mode, then by scoreType. It reads scoreType, so it only works on an adapter
     * built with the game-session constructor.
     */
    fun bindYearHeader(
        view: View,
        item: HeaderGameStatsAdapterObject
    ) {
        val yearView = view.findViewById<TextView>(R.id.year_title)
        yearView.text = yearView.context.getString(R.string.year_template, item.year.toString())
        val scoreTypeView = view.findViewById<TextView>(R.id.score_type_title)
        // Long drive and closest to pin use fixed captions whatever the scoreType; assessment
        // score uses the summary caption, and any other type uses its label from ScoreLabels.
        val scoreTypeRes = if (this.mode == GameMode.LONG_DRIVE) {
            R.string.total
        } else if (this.mode == GameMode.CLOSEST_TO_PIN) {
            R.string.average
        } else {
            if (this.scoreType == PerformanceScoreType.ASSESSMENT_SCORE) {
                R.string.score_summary
            } else {
                ScoreLabels.labelFor(this.scoreType).stringResId
            }
        }
        scoreTypeView.text = scoreTypeView.context.getString(scoreTypeRes).uppercase(Locale.ROOT)
    }
}
