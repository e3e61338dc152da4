/*
 * Shows one recorded game session: a header with either session-level figures or the club and
 * date, a shot chart, and three linked lists of per-shot and summary statistics. onViewCreated
 * resolves the game mode, builds the score formatter, picks a chart for the mode and category, and
 * wires the adapters and scroll listeners. dispatchState then receives each state from
 * GameStatsViewModel, fills the header, feeds the chart and submits shot lists to the adapters.
 * onEffect handles one-off navigation and edit-mode effects. The menu's visibility flags are set
 * by state and effects and read whenever the options menu is prepared.
 */
package com.dralatia.library.view.fragments.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.doOnLayout
import androidx.core.view.get
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import chartitems.ScoreTypeItemBinding
import clubviews.ClubItem
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dralatia.library.R
import com.dralatia.library.enums.AssessmentCategory
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.model.GameSession
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import databinding.GameDetailsBinding
import app.gamestats.ActionGameDetailsToGlossary
import app.gamestats.onLoadFirstCoroutine
import app.gamestats.GameDetailsFragmentArgs
import app.gamestats.onLoadSecondCoroutine
import app.gamestats.GameDetailsToMultiShotEditDirections
import app.gamestats.onGameModeChangedCoroutine
import app.gamestats.HiltGameDetailsFragment
import app.gamestats.RecyclerViewTouchListener
import app.gamestats.ShotChartPagingScrollListener
import app.gamestats.ShotChartStateScrollListener
import app.gamestats.ShotEditRequestHandler
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale
import app.dralatia.mappers.ScoreType2
import app.dralatia.mappers.LandingSurface
import app.dralatia.mappers.PerformanceScoreType
import app.dralatia.mappers.ScoreType
import scrolling.SyncScroll
import shotcharts.ApproachData
import chart.ShotChartData
import app.model.Shot
import statsadapters.StatRows
import labels.ScoreLabelResolver
import app.wifi.ScoreFormatter
import app.wifi.getShotDouble
import app.repository.getAngleMode
import com.dralatia.library.enums.fromServerId
import app.wifi.RequestHelpers.Companion.invalidateActivityOptionsMenu
import app.wifi.RequestHelpers.Companion.launchInViewScope
import app.wifi.RequestHelpers.Companion.setToolbarTitle
import viewmodels.GameDetailsEffect
import app.feature.stats.GameDetailsState
import app.feature.stats.GameStatsViewModel
import app.feature.stats.InitAction
import viewmodels.NavigateBack
import app.feature.stats.NavigateToGlossary
import app.feature.stats.NavigateToMultiShotEditView
import viewmodels.ShowEditMode

class GameDetailsFragment :
    HiltGameDetailsFragment<GameDetailsBinding, GameStatsViewModel, GameDetailsState, InitAction, GameDetailsEffect>() {
    /**
     * Set from args.gameModeId in onViewCreated; initShotChartUtil and the shots adapter both read
     * it, so it must be assigned before either runs.
     */
    lateinit var gameMode: GameMode

    val args by navArgs<GameDetailsFragmentArgs>()

    /**
     * All three adapters are null until initRecyclerView runs and again after onDestroyView, so
     * updateRecycler reaches them only through safe calls.
     */
    private var summaryAdapter: StatsAdapter? = null
    private var shotsAdapter: ScoreGridAdapter? = null
    private var detailAdapter: StatsAdapter? = null
    /**
     * Built in onViewCreated from the repository's distance type and angle mode; the chart, the
     * shots adapter and formatAverageScore all use it, so it must exist before any of them.
     */
    private lateinit var scoreUtil: ScoreFormatter

    /**
     * dispatchState calls update on this without a check, so it must be assigned in onViewCreated
     * before the first state arrives.
     */
    lateinit var shotChartUtil: ApproachData

    /**
     * Replaced with the latest session each time dispatchState receives a non-null session state.
     */
    var session: GameSession? = null

    /**
     * showFirstMenuItem drives the compare item and showSecondMenuItem the info item; both are
     * read only in onPrepareOptionsMenu.
     */
    private var showFirstMenuItem = true
    private var showSecondMenuItem = true

    var shotsScrollListener: ShotChartPagingScrollListener? = null
    var summaryScrollListener: ShotChartStateScrollListener? = null
    /**
     * Each SyncScroll is attached to one recycler in initRecyclerView.
     */
    val summarySync = SyncScroll(0)
    val shotsSync = SyncScroll(0)

    override fun getTargetClass() = GameStatsViewModel::class.java

    /**
     * Looks up every required child of the inflated layout and builds the binding from those it
     * keeps; guidelines, info views and frames are only checked for presence.
     */
    override fun inflateBinding(inflater: LayoutInflater): GameDetailsBinding {
        // Inflated with no parent, so layout params from the XML root are not applied against a
        // container.
        val view = inflater.inflate(R.layout.lyt_game_details, null, false)
        // Each required child is looked up in turn; the first missing one is reported below
        var missingId = R.id.shotsRecycler
        run {
            val shotsRecycler = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
            missingId = R.id.chartContainer
            val chartContainer = ViewBindings.findChildViewById<RelativeLayout>(view, missingId) ?: return@run
            missingId = R.id.dateText
            val dateText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.statsContainer
            val statsContainer = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.guideline1
            ViewBindings.findChildViewById<Guideline>(view, missingId) ?: return@run
            missingId = R.id.guideline2
            ViewBindings.findChildViewById<Guideline>(view, missingId) ?: return@run
            missingId = R.id.guideline3
            ViewBindings.findChildViewById<Guideline>(view, missingId) ?: return@run
            missingId = R.id.infoImage
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.infoText
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.clubNameText
            val clubNameText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.detailsFrame
            ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@run
            missingId = R.id.detailsRecycler
            val detailsRecycler = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
            missingId = R.id.summaryFrame
            ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@run
            missingId = R.id.summaryRecycler
            val summaryRecycler = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
            missingId = R.id.guideline4
            ViewBindings.findChildViewById<Guideline>(view, missingId) ?: return@run
            missingId = R.id.guideline5
            ViewBindings.findChildViewById<Guideline>(view, missingId) ?: return@run
            // The root itself is the ViewFlipper and is passed twice, as the binding root and as
            // the viewFlipper field.
            val viewFlipper = view as ViewFlipper
            return GameDetailsBinding(
                viewFlipper,
                shotsRecycler,
                chartContainer,
                dateText,
                statsContainer,
                clubNameText,
                detailsRecycler,
                summaryRecycler,
                viewFlipper,
            )
        }
        // Reached only when one lookup returned null and exited the run block; missingId then
        // still holds the ID that failed.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        inflater.inflate(R.menu.game_details_menu, menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // Returning true marks the item as handled; any other item returns false so it is
            // passed on to other handlers.
            R.id.infoMenuItem -> {
                launchInViewScope { onLoadFirstCoroutine() }
                true
            }
            R.id.compareMenuItem -> {
                launchInViewScope { onLoadSecondCoroutine() }
                true
            }
            else -> false
        }

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        // Reads the flags last set by dispatchState or onEffect; invalidateActivityOptionsMenu
        // makes this run again.
        menu.findItem(R.id.compareMenuItem).isVisible = showFirstMenuItem
        menu.findItem(R.id.infoMenuItem).isVisible = showSecondMenuItem
    }

    /**
     * Runs for every state: visibility and menu flags update first, then, only when a session
     * state is present, the header, chart and lists are rebuilt from it.
     */
    override suspend fun dispatchState(state: GameDetailsState) {
        val isLoading = state.showData
        binding?.run {
            // The flipper is visible only when showData is true, and invisible (still taking
            // layout space) otherwise.
            viewFlipper.visibility = if (!isLoading) View.INVISIBLE else View.VISIBLE
        }
        showFirstMenuItem = state.compareMenuItemVisible
        showSecondMenuItem = state.infoMenuItemVisible
        // With no session state, the method stops here after updating visibility and menu flags.
        val gameSessionState = state.gameSessionState ?: return
        val session = gameSessionState.gameSession
        // Holds args.rangeName, which is shown as the club name text when a club is present.
        val assessmentCategory = args.rangeName
        this@GameDetailsFragment.session = session

        val club = gameSessionState.club
        // Without a club the header shows session-wide figures; with one it shows the club
        // nickname and date.
        if (club == null) {
            // Rounds through the value's string form to one decimal with HALF_UP, so 12.35 becomes
            // 12.4 rather than following the binary expansion of the number.
            val handicapStr =
                session.referenceHandicap.toString()
                    .toBigDecimal()
                    .setScale(1, RoundingMode.HALF_UP)
            val handicap = getString(R.string.golf_handicap, handicapStr.toString())
            setToolbarTitle("${getString(R.string.score_history).uppercase(Locale.ROOT)} $handicap")
            // Used as an expression, so the when must cover every assessment category; each branch
            // yields title and value pairs for the header rows.
            val cells =
                when (gameSessionState.assessmentCategory) {
                    AssessmentCategory.ALL_SHOTS ->
                        listOf(
                            Pair(
                                first = getString(R.string.putting_average),
                                second =
                                    scoreUtil.formatWithFlag(
                                        session.performanceHandicap,
                                        PerformanceScoreType.PERFORMANCE_HANDICAP,
                                        false,
                                    ),
                            ),
                        )
                    // Shows how many shots met the surface test out of all shots, e.g. 7 of 10,
                    // then the average total distance.
                    AssessmentCategory.DRIVING ->
                        listOf(
                            Pair(
                                first = getString(R.string.keep),
                                second =
                                    getString(
                                        R.string.keep_count,
                                        session.shots.count { shot ->
                                            // Landing surfaces are matched by their ordinal
                                            when (shot.landingSurface?.ordinal) {
                                                // A shot with no landing surface gives a null
                                                // ordinal and is not counted.
                                                0, 1, 8 -> true
                                                else -> false
                                            }
                                        },
                                        session.shots.size,
                                    ),
                            ),
                            Pair(
                                first = getString(R.string.total),
                                second = session.shots.formatAverageScore(ScoreType2.TOTAL_DISTANCE),
                            ),
                        )
                    // Counts shots that landed on GREEN against the total, then the average
                    // distance to pin with its label taken from ScoreLabelResolver.
                    AssessmentCategory.APPROACH ->
                        listOf(
                            Pair(
                                first = getString(R.string.green),
                                second =
                                    getString(
                                        R.string.keep_count,
                                        session.shots.count { it.landingSurface == LandingSurface.GREEN },
                                        session.shots.size,
                                    ),
                            ),
                            (
                                PerformanceScoreType.DISTANCE_TO_PIN.let { scoreType ->
                                    Pair(
                                        first = getString(ScoreLabelResolver.labelsFor(scoreType).labelResId),
                                        second = session.shots.formatAverageScore(scoreType),
                                    )
                                }
                            ),
                        )
                }
            binding?.statsContainer?.run {
                // Cleared first so repeated states replace the rows instead of appending to them.
                removeAllViews()
                cells.forEach {
                    // One stats row per cell, inflated without attaching so it can be checked
                    // before addView.
                    val item = layoutInflater.inflate(R.layout.line_game_stats_item, this, false)
                    var missingId = R.id.titleText
                    run {
                        val titleView = ViewBindings.findChildViewById<TextView>(item, missingId) ?: return@run
                        missingId = R.id.scoreText
                        val infoView = ViewBindings.findChildViewById<TextView>(item, missingId) ?: return@run
                        titleView.text = it.first
                        infoView.text = it.second
                        addView(item as ConstraintLayout)
                        // Skips the throw below once the row is filled and added; the throw is
                        // reached only when a lookup failed.
                        return@forEach
                    }
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(item.resources.getResourceName(missingId)),
                    )
                }
            }
        } else {
            // A null nickname leaves the toolbar title unchanged.
            club.nickname?.let { setToolbarTitle(it) }
            binding?.run {
                // The pattern gives text such as "Mar 05,2024" with no space after the comma.
                val sdf = SimpleDateFormat("MMM dd,yyyy")
                val date = session.timeStampAsDate
                dateText.text = sdf.format(date)
                clubNameText.text = assessmentCategory
            }
        }

        // Both header branches fall through to here, so chart and lists are refreshed for every
        // session state.
        val shotChartInput = ShotChartData(session.shots, session.referenceHandicap)
        shotChartUtil.update(shotChartInput)
        updateRecycler(
            shots = session.shots,
        )
    }

    /**
     * Handles one-off effects; ShowEditMode is the only one that changes the view and menu in
     * place.
     */
    override fun onEffect(effect: GameDetailsEffect) {
        when (effect) {
            is NavigateBack -> {
                findNavController().popBackStack()
            }
            is ShowEditMode -> {
                binding?.viewFlipper?.visibility = View.VISIBLE
                binding?.run {
                    // Child index 1 of the flipper is the edit view; showing it also hides the
                    // compare item.
                    viewFlipper.displayedChild = 1
                    showFirstMenuItem = false
                    // Forces onPrepareOptionsMenu to run so the cleared flag takes effect.
                    invalidateActivityOptionsMenu()
                }
            }
            is NavigateToGlossary -> {
                findNavController().navigate(ActionGameDetailsToGlossary(effect.hasLaunchMonitorStats))
            }
            is NavigateToMultiShotEditView -> {
                // The club is passed both whole and by its display name to the edit destination.
                val club = effect.club
                findNavController().navigate(
                    GameDetailsToMultiShotEditDirections(
                        effect.gameId,
                        club.displayName,
                        effect.allowEdit,
                        club,
                        effect.rangeName,
                    ),
                )
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Required so this fragment's deprecated menu callbacks are invoked.
        setHasOptionsMenu(true)

        // An ID that does not map to a GameMode stops setup here with an exception.
        gameMode =
            GameMode.fromServerId(args.gameModeId)
                ?: throw IllegalArgumentException("GameDetailsFragment requires a valid game mode")

        scoreUtil =
            ScoreFormatter(
                context = requireContext(),
                distanceType = viewModel.statsRepository.getDistanceType(),
                speedUnit = viewModel.statsRepository.getAngleMode(),
            )

        // A null result, when the fragment has no context, leaves shotChartUtil unassigned and
        // adds no chart.
        initShotChartUtil(gameMode, args)?.let {
            this.shotChartUtil = it
            val chartContainer =
                binding?.chartContainer ?: return@let
            // The container must already have at least one child, since index 0 is read directly;
            // a ClubItem there is removed so the chart view takes that slot.
            if (chartContainer[0] is ClubItem) {
                chartContainer.removeViewAt(0)
            }
            chartContainer.addView(it.chartView(), 0)
        }

        // Started before initRecyclerView, but the coroutine runs in the view scope and may
        // complete later.
        launchInViewScope { onGameModeChangedCoroutine() }
        // Needs gameMode and scoreUtil set above because the shots adapter takes both.
        initRecyclerView()
    }

    /**
     * Drops adapters and scroll listeners before the view goes so this fragment does not keep
     * objects tied to the destroyed views.
     */
    override fun onDestroyView() {
        summaryAdapter = null
        shotsAdapter = null
        detailAdapter = null
        shotsScrollListener = null
        summaryScrollListener = null
        super.onDestroyView()
    }

    /**
     * Wires three lists: summary rows, filled detail rows and the shot grid, each storing its
     * adapter in a field for updateRecycler.
     */
    private fun initRecyclerView() {
        binding?.run {
            // Summary rows are not filled and respond to clicks through SummaryRowClick, which
            // gets the whole binding.
            summaryAdapter =
                StatsAdapter(
                    isFilledItems = false,
                    onItemClick = SummaryRowClick(this),
                )

            // The summary list carries three scroll hooks: the stored state listener, a
            // DetailsScrollFollower and summarySync.
            summaryRecycler
                .apply {
                    adapter = summaryAdapter
                    summaryScrollListener =
                        ShotChartStateScrollListener(this@GameDetailsFragment, this@run).also {
                            addOnScrollListener(it)
                        }
                    addOnScrollListener(DetailsScrollFollower(this@run))
                    summarySync.attachToRecyclerView(this)
                }

            // The detail list has no click handler and shares the same StatsAdapter type with
            // filled items.
            detailAdapter = StatsAdapter(isFilledItems = true, onItemClick = null)
            detailsRecycler
                .apply {
                    adapter = detailAdapter
                    // Touches on the detail list are handled by a listener built around
                    // summaryRecycler.
                    addOnItemTouchListener(RecyclerViewTouchListener(summaryRecycler))
                }

            // Rows can be edited only when args.allowEdit is true; edit requests go to
            // ShotEditRequestHandler.
            shotsAdapter =
                ScoreGridAdapter(
                    scoreUtil = scoreUtil,
                    gameMode = gameMode,
                    isEditable = args.allowEdit,
                    angleMode = viewModel.statsRepository.getAngleMode(),
                    rowListener = ShotEditRequestHandler(this@GameDetailsFragment),
                )
            shotsRecycler
                .apply {
                    adapter = shotsAdapter
                    // Stored so other code can reach it; the field is cleared in onDestroyView.
                    shotsScrollListener =
                        ShotChartPagingScrollListener(this@GameDetailsFragment, this@run).also {
                            addOnScrollListener(it)
                        }
                    shotsSync.attachToRecyclerView(this)
                }
        }
    }

    /**
     * Chooses the chart for a mode and category, returning null only when there is no context; the
     * context must be a Hilt FragmentContextWrapper or the casts throw.
     */
    private fun initShotChartUtil(
        item: GameMode,
        args: GameDetailsFragmentArgs,
    ): ApproachData? =
        context?.let { ctx ->
            return@let when (item) {
                GameMode.ASSESSMENT -> {
                    when (args.assessmentCategory) {
                        // Only assessment games with ALL_SHOTS get the item chart; every other
                        // case uses ShotScatterChart.
                        AssessmentCategory.ALL_SHOTS ->
                            ScoreTypeItemBinding(
                                context = ctx as FragmentContextWrapper,
                                scoreUtil = scoreUtil,
                                rowMovedListener = ShotEditRequestHandler(this@GameDetailsFragment),
                            )
                        AssessmentCategory.DRIVING -> ShotScatterChart(ctx as FragmentContextWrapper, scoreUtil)
                        AssessmentCategory.APPROACH -> ShotScatterChart(ctx as FragmentContextWrapper, scoreUtil)
                    }
                }
                else -> ShotScatterChart(ctx as FragmentContextWrapper, scoreUtil)
            }
        }

    /**
     * Pushes one shot list into all three adapters, then recenters and rewinds the summary list
     * once it has been laid out.
     */
    private fun updateRecycler(
        shots: List<Shot>,
    ) {
        // Records the item count in crash logs so a later crash report shows how much data was
        // shown.
        FirebaseCrashlytics
            .getInstance()
            .log("Update recycler data - items: ${shots.size}")
        shotsAdapter?.submitList(shots)
        // Summary and detail lists each get their own StatRows built from the same shots.
        summaryAdapter?.submitList(StatRows.fromShots(shots))
        detailAdapter?.submitList(StatRows.fromShots(shots))
        binding?.run {
            // Runs SummaryCenteringTask once, just before the summary list next draws, then the
            // listener removes itself.
            OneShotPreDrawListener.add(
                summaryRecycler,
                SummaryCenteringTask(summaryRecycler),
            )
            // doOnLayout runs now if the list is already laid out, otherwise after its next
            // layout, so it starts from the first row.
            summaryRecycler.doOnLayout {
                summaryRecycler.layoutManager?.scrollToPosition(0)
            }
        }
    }

    /**
     * Averages one score type over the shots, e.g. 150, 160 and 170 give 160; an empty list
     * averages to NaN, which is then formatted.
     */
    private fun List<Shot>.formatAverageScore(scoreType: ScoreType) =
        scoreUtil.formatWithFlag(
            map {
                getShotDouble(scoreType, it)
            }.average(),
            scoreType,
            null,
        )
}
