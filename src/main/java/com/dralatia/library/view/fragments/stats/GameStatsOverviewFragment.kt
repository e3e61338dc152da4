/*
 * Shows the statistics overview for one game mode: a line chart, an average headline, an optional
 * two-item toggle and a list of past sessions. onViewCreated builds the score formatter and chart
 * renderer, sets up the toggle for the mode, records the logo's default look and sends the mode
 * configuration to the view model. Results come back through dispatchState, which syncs the toggle
 * and fills either page 0 of the view flipper (chart, average, list) or page 1 (logo and caption
 * for no data or an error). onEffect turns navigation events into nav-controller actions.
 * scoreUtil and gameLineChartUtil are lateinit and set in onViewCreated, so a LoadedData
 * dispatched before that would throw on first use.
 */
package com.dralatia.library.view.fragments.stats

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.chart2.GameDetailsChartRenderer
import app.chart2.GameLineChartInput
import com.github.mikephil.charting.charts.LineChart as ChartView
import com.dralatia.library.R
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.model.GameSession
import app.databinding.MainScreenBinding
import app.ui6.StickyHeaderDecoration
import app.wifi.targetsHitPercent
import app.gamestats.AssessmentInfoPopoverArgs
import app.gamestats.GameStatsOverviewLambda
import app.gamestats.GameStatsOverviewFragmentArgs
import app.gamestats.HiltGameStatsOverviewFragment
import kotlinx.coroutines.launch
import labels.ScoreLabelResolver
import com.dralatia.library.view.fragments.stats.GameSessionListAdapter as LeaderboardAdapter
import app.dralatia.mappers.PerformanceScoreType
import app.dralatia.mappers.ScoreTypeDefaults
import app.feature.stats.GameListViewModel
import app.feature.stats.GameStatsOverviewConfiguration
import app.feature.stats.PgaShowGameStatsState as GameStatsState
import app.feature.stats.LoadedData
import app.feature.stats.UpdatePgaShowGameStatsAction as StatsAction
import app.feature.stats.StatsNavigationEvent
import app.gamestats.ClearSelectionCollector
import app.feature.stats.SetConfiguration2
import app.feature.stats.GoToAssessmentDetails
import app.feature.stats.GoToPgaShowGameDetails
import app.feature.stats.ShowInfoPopOver
import app.wifi.ScoreFormatter
import util.applyListStyle
import app.wifi.RequestHelpers.Companion.setErrorState
import extensions.showErrorDialog

class GameStatsOverviewFragment : HiltGameStatsOverviewFragment<MainScreenBinding, GameListViewModel, GameStatsState, StatsAction, StatsNavigationEvent>() {

    /**
     * Navigation arguments; gameMode selects the toggle items, the chart renderer's mode, the
     * toolbar title and the configuration sent to the view model.
     */
    private val args: GameStatsOverviewFragmentArgs by navArgs()

    /**
     * Built in onViewCreated from the distance type and speed unit in settings, then shared by the
     * chart renderer, the average headline and the list adapter so all of them format values with
     * the same units.
     */
    lateinit var scoreUtil: ScoreFormatter

    /**
     * Built in onViewCreated; its chartView is inserted at index 0 of contentFrame.
     */
    lateinit var gameLineChartUtil: GameDetailsChartRenderer

    /**
     * Logo size as laid out, captured in onViewCreated; the error branch resizes the logo and the
     * empty-data branch restores these values.
     */
    private var logoImageWidth = 0
    private var logoImageHeight = 0
    /**
     * Logo tint as laid out; the error branch replaces it with green and the empty-data branch
     * puts this value back.
     */
    private var logoImageTint: ColorStateList? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.game_list_fragment_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_clear_selection -> {
                // Runs ClearSelectionCollector as the coroutine body; returning true marks the
                // item as handled, and any other item returns false.
                lifecycleScope.launch(block = ClearSelectionCollector(this))
                true
            }
            else -> false
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Requires the inflated menu to contain action_filter, because the item returned by
        // findItem is used without a null check.
        menu.findItem(R.id.action_filter).isVisible = false
    }

    override fun inflateBinding(inflater: LayoutInflater): MainScreenBinding =
        MainScreenBinding.inflate(inflater)

    /**
     * Only LoadedData changes the screen; every other state is ignored.
     */
    override suspend fun dispatchState(state: GameStatsState) {
        when (state) {
            is LoadedData -> {
                val scoreType = state.scoreType
                val binding = this.binding

                binding?.let {
                    // Finds the toggle position for the state's score type, e.g.
                    // PERFORMANCE_HANDICAP gives 1 and moves the shuttle to the second item; a
                    // type not in overviewStatTypes gives -1 and leaves the toggle as it is.
                    overviewStatTypes.indexOf(scoreType).takeIf { it != -1 }?.let {
                        it.also { position ->
                            binding.toggleSwitch.position = position
                            binding.toggleSwitch.moveShuttle(position, false, false)
                        }
                    }
                }

                state.gameSessions
                    .onSuccess { sessions ->
                        showContent()
                        if (sessions.isEmpty()) {
                            showContent()
                            binding?.let {
                                // Child 1 of the flipper is the message page with the logo and
                                // caption; child 0 holds the chart and list.
                                it.viewFlipper.displayedChild = 1
                                it.logoImage.setImageResource(R.drawable.img_no_stats)
                                it.logoImage.imageTintList = logoImageTint
                                // Restores the size and tint captured in onViewCreated, since an
                                // earlier failure may have replaced them with the error look.
                                it.logoImage.layoutParams = it.logoImage.layoutParams.apply {
                                    width = logoImageWidth
                                    height = logoImageHeight
                                }

                                val gameName = getString(state.gameMode.nameResId)
                                // Lowercases each space-separated word so the mode name fits
                                // inside the sentence, e.g. "Virtual Golf" becomes "virtual golf".
                                val modeName = gameName.split(" ").joinToString(" ") { word -> word.lowercase() }
                                it.captionText.text = getString(R.string.no_game_data, modeName)
                            }
                        } else {
                            binding?.viewFlipper?.displayedChild = 0
                            // The chart uses the same sessions and score type as the headline and
                            // the list.
                            gameLineChartUtil.renderChart(GameLineChartInput(sessions, scoreType))

                            binding?.let {
                                // Show-game and assessment modes take the subtitle from the score
                                // type's labels; long drive and closest-to-pin use fixed strings,
                                // and any other mode shows a per-shot average.
                                val subtitleText = when (state.gameMode) {
                                    GameMode.PGA_SHOW_GAME -> getString(ScoreLabelResolver.labelsFor(scoreType).subtitleResId)
                                    GameMode.ASSESSMENT -> getString(ScoreLabelResolver.labelsFor(scoreType).subtitleResId)
                                    GameMode.LONG_DRIVE -> getString(R.string.total_carry)
                                    GameMode.CLOSEST_TO_PIN -> getString(R.string.closest_to_pin_distance)
                                    else -> getString(R.string.average_per_shot)
                                }
                                it.subtitleText.text = subtitleText

                                val avg: String = if (sessions.isEmpty()) {
                                    "--"
                                } else {
                                    // Chooses which field to average. Both handicap constants
                                    // average performanceHandicap, and TARGETS_HIT averages each
                                    // session's targetsHitPercent, which needs
                                    // pgaShowGameDetailsData to be non-null or !! throws. Any
                                    // other type averages score, e.g. 70, 74 and 78 give 74.0,
                                    // which scoreUtil then formats for the type and mode.
                                    when (scoreType) {
                                        PerformanceScoreType.PERFORMANCE_HANDICAP,
                                        ScoreTypeDefaults.PERFORMANCE_HANDICAP -> {
                                            val avg = sessions.map { it.performanceHandicap }.average()
                                            scoreUtil.formatText(avg, scoreType, state.gameMode)
                                        }
                                        ScoreTypeDefaults.TARGETS_HIT -> {
                                            val avg = sessions.map { session ->
                                                session.pgaShowGameDetailsData!!.targetsHitPercent()
                                            }.average()
                                            scoreUtil.formatText(avg, scoreType, state.gameMode)
                                        }
                                        else -> {
                                            val avg = sessions.map { it.score }.average()
                                            scoreUtil.formatText(avg, scoreType, state.gameMode)
                                        }
                                    }
                                }

                                // Long drive wraps the formatted average in the metres string;
                                // every other mode shows it unchanged.
                                when (state.gameMode) {
                                    GameMode.LONG_DRIVE ->
                                        it.titleText.text = getString(R.string.average_total_metres, avg)

                                    GameMode.CLOSEST_TO_PIN ->
                                        it.titleText.text = avg

                                    else ->
                                        it.titleText.text = avg
                                }
                            }

                            // Row-tap handler; the adapter receives it together with the mode,
                            // score type and formatter, so its rows match the headline's
                            // formatting.
                            val onSessionClick: (GameSession) -> Unit = GameStatsOverviewLambda(this@GameStatsOverviewFragment, 3)
                            val adapter = LeaderboardAdapter(sessions, state.gameMode, scoreType, scoreUtil, onSessionClick)
                            binding?.let {
                                val manager = LinearLayoutManager(requireContext())
                                val recycler = it.itemList
                                recycler.layoutManager = manager
                                recycler.adapter = adapter
                                recycler.applyListStyle()
                                // Walks from the last index down to 0 so that removing one
                                // decoration does not shift the indices still to be checked; this
                                // stops sticky headers stacking when several LoadedData states
                                // arrive.
                                for (i in recycler.itemDecorationCount - 1 downTo 0) {
                                    if (recycler.getItemDecorationAt(i) is StickyHeaderDecoration) recycler.removeItemDecorationAt(i)
                                }
                                // The new header decoration is bound to the adapter created for
                                // this dispatch.
                                recycler.addItemDecoration(StickyHeaderDecoration(adapter))
                            }
                        }
                        // Error state is set to true in onViewCreated and reset to false once a
                        // result has loaded, on success and on failure alike.
                        setErrorState(false, null)
                    }
                    .onFailure { exception ->
                        showErrorDialog(exception)
                        // After the dialog, page 1 is reused with a connection-error caption.
                        setErrorState(false, null)
                        showContent()
                        binding?.let {
                            it.viewFlipper.displayedChild = 1
                            it.captionText.text = getString(R.string.connection_error)
                            it.logoImage.apply {
                                // Resizes the logo to the error dimension; assigning layoutParams
                                // back to the view applies the new size.
                                val preferredImageSize = resources.getDimensionPixelSize(R.dimen.error_image_size)
                                val layoutParams = this.layoutParams
                                layoutParams.width = preferredImageSize
                                layoutParams.height = preferredImageSize
                                this.layoutParams = layoutParams
                            }
                            it.logoImage.imageTintList = ColorStateList.valueOf(it.logoImage.context.getColor(R.color.green_dynamic))
                        }
                    }
            }
            else -> {}
        }
    }

    /**
     * Both detail screens receive the session's gameId under the "gameId" key; the info pop-over
     * receives the event's distance type through AssessmentInfoPopoverArgs.
     */
    override fun onEffect(effect: StatsNavigationEvent) {
        when (effect) {
            is GoToAssessmentDetails -> {
                val assessmentId = effect.gameSession.gameId
                val navController = findNavController()
                navController.navigate(
                    R.id.action_gameStatsOverviewFragment_to_assessmentDetailsFragment,
                    bundleOf("gameId" to assessmentId)
                )
            }

            is GoToPgaShowGameDetails -> {
                val gameId = effect.gameSession.gameId
                val navController = findNavController()
                navController.navigate(
                    R.id.action_gameStatsOverviewFragment_to_PGAShowGameDetailsFragment,
                    bundleOf("gameId" to gameId)
                )
            }

            is ShowInfoPopOver -> {
                val navController = findNavController()
                navController.navigate(
                    R.id.action_gameStatsOverviewFragment_to_statsInfoPopOverFragment,
                    AssessmentInfoPopoverArgs(effect.distanceType).toBundle()
                )
            }
        }
    }

    /**
     * Supplies the view model class to the base fragment type.
     */
    override fun getTargetClass(): Class<GameListViewModel> {
        return GameListViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call the fragment's options-menu callbacks are not invoked.
        setHasOptionsMenu(true)
        showContent()

        if (args.gameMode == GameMode.ASSESSMENT) {
            setupAssessmentMode()
        }

        setErrorState(true, null)

        // Must be created before gameLineChartUtil, which takes it as a constructor argument.
        scoreUtil = ScoreFormatter(requireContext(), viewModel.settings.getDistanceType(), viewModel.settings.getSpeedUnit())

        val toolTipSubtitle = getString(R.string.stats_overview_subtitle)
        val configuration = GameStatsOverviewConfiguration(args.gameMode, toolTipSubtitle)
        // The configuration is sent from a coroutine on lifecycleScope, so onViewCreated carries
        // on without waiting for it.
        lifecycleScope.launch {
            sendIntent(SetConfiguration2(configuration))
        }

        gameLineChartUtil = GameDetailsChartRenderer(requireContext(), scoreUtil, args.gameMode)

        binding?.apply {
            // Add chart view to the frame
            if (contentFrame.getChildAt(0) is ChartView) {
                // Removes any chart already at index 0, so that contentFrame holds one chart at
                // its front after the view is created again.
                contentFrame.removeViewAt(0)
            }
            contentFrame.addView(gameLineChartUtil.chartView, 0)
        }

        // Update UI with game mode data
        val gameName = getString(args.gameMode.nameResId)
        // The cast requires the host activity to be an AppCompatActivity; any other host throws
        // ClassCastException.
        val toolbar = requireActivity() as AppCompatActivity
        toolbar.supportActionBar?.title = gameName

        binding?.apply {
            // A first caption built from the mode name as written; the empty-data branch replaces
            // it with the lowercased form.
            captionText.text = getString(R.string.no_game_data, gameName)
            // Captured here, before any state has changed the logo, so these are the layout's own
            // values.
            logoImageWidth = logoImage.layoutParams.width
            logoImageHeight = logoImage.layoutParams.height
            logoImageTint = logoImage.imageTintList

            // Each listed mode shows the overlay and a two-item toggle; any other mode leaves both
            // at their layout visibility.
            when (args.gameMode) {
                GameMode.ASSESSMENT -> {
                    val scoringTxt =
                        getString(ScoreLabelResolver.labelsFor(PerformanceScoreType.ASSESSMENT_SCORE).labelResId)
                    val handicapTxt = getString(
                        ScoreLabelResolver.labelsFor(PerformanceScoreType.PERFORMANCE_HANDICAP).labelResId
                    )

                    val onToggle: (Int) -> Unit = GameStatsOverviewLambda(this@GameStatsOverviewFragment, 0)

                    overlayFrame.visibility = View.VISIBLE
                    with(toggleSwitch) {
                        visibility = View.VISIBLE
                        // Score first and handicap second, the same order as overviewStatTypes,
                        // which dispatchState uses to find the toggle position.
                        setItems(listOf(scoringTxt, handicapTxt))
                        setOnItemClickListener(onToggle)
                    }
                }

                GameMode.PGA_SHOW_GAME -> {
                    val topTargets = getString(R.string.targets_hit)
                    val score = getString(R.string.score)

                    val onToggle: (Int) -> Unit = GameStatsOverviewLambda(this@GameStatsOverviewFragment, 1)
                    overlayFrame.visibility = View.VISIBLE
                    with(toggleSwitch) {
                        visibility = View.VISIBLE
                        // Items are score, then targets hit.
                        setItems(listOf(score, topTargets))
                        setOnItemClickListener(onToggle)
                    }
                }

                GameMode.VIRTUAL_GOLF -> {
                    // Both items use the same format string, filled with "18" and "9".
                    val eighteen = getString(R.string.number_screens, "18")
                    val nine = getString(R.string.number_screens, "9")

                    val onToggle: (Int) -> Unit = GameStatsOverviewLambda(this@GameStatsOverviewFragment, 2)
                    overlayFrame.visibility = View.VISIBLE
                    with(toggleSwitch) {
                        visibility = View.VISIBLE
                        setItems(listOf(eighteen, nine))
                        setOnItemClickListener(onToggle)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Only makes the flipper visible; callers choose which child it shows.
     */
    fun showContent() {
        binding?.apply {
            viewFlipper.visibility = View.VISIBLE
        }
    }

    companion object {
        // Score types in the order of the toggle's items
        @JvmField
        val overviewStatTypes = listOf(
            PerformanceScoreType.ASSESSMENT_SCORE,
            PerformanceScoreType.PERFORMANCE_HANDICAP,
        )
    }
}
