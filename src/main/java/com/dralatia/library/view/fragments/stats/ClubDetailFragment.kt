/*
 * Shows statistics for one club, identified by the clubId navigation argument, and renders
 * whatever the view model reports. onViewCreated sends a ClubDetailViewIntent, places the chart
 * view and wires the action button. From then on the view model drives the screen: each new state
 * goes through dispatchState, which fills the toolbar, the chart, the average header and the
 * session list. One-off effects go through onEffect, which navigates or shows an error panel. The
 * score-type selector's answer comes back through the "result_score_type" fragment result and is
 * handed to viewModel.onScoreTypeResult. nicknameEditable is written by dispatchState and read by
 * onPrepareOptionsMenu.
 */
package com.dralatia.library.view.fragments.stats

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.NavDirections
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.gamestats.ClubDetailFragmentArgs
import app.gamestats.HiltClubDetailFragment as ClubDetailLoadingCoroutine
import com.dralatia.library.R
import com.dralatia.library.enums.AssessmentCategory
import com.dralatia.library.enums.GameMode
import com.dralatia.library.feature.stats.mypractice.scoretype.ScoreTypeSelection
import com.dralatia.library.view.activities.AddClubActivity
import com.dralatia.library.view.activities.MainNavigationActivity as MainActivity
import kotlinx.coroutines.launch
import app.chart2.ShotLineChartRenderer
import app.feature.stats.ClubDetailAction
import app.feature.stats.ClubDetailEffect
import app.feature.stats.ClubDetailState
import app.feature.stats.ClubDetailViewIntent
import app.feature.stats.ClubStatsEmpty
import app.feature.stats.ClubStatsLoading
import app.feature.stats.GoToAddClub
import app.feature.stats.GoToGameDetails
import app.feature.stats.GoToScoreTypeSelector
import app.feature.stats.PracticeStatsViewModel
import app.feature.stats.ScoreChartData
import app.feature.stats.ShowNetworkError
import app.ui6.StickyHeaderDecoration
import com.dralatia.library.view.fragments.stats.ClubSessionListAdapter as MixedListAdapter
import app.wifi.RequestHelpers.Companion.clearItemDecorations
import extensions.invalidateMenu as refreshOptionsMenu
import app.wifi.RequestHelpers.Companion.setErrorState
import androidx.fragment.app.setFragmentResultListener
import extensions.showErrorDialog
import app.clubdetails.ClubDetailBinding as MainScreenBinding
import com.github.mikephil.charting.charts.LineChart
import app.feature.stats.formatDefault
import app.ui7.getTitle

class ClubDetailFragment :
    ClubDetailLoadingCoroutine<MainScreenBinding, PracticeStatsViewModel, ClubDetailState, ClubDetailAction, ClubDetailEffect>() {
    /**
     * Created again on every onViewCreated. Its chartView sits at index 0 of contentFrame, and
     * only the ScoreChartData branch of dispatchState feeds it data.
     */
    private lateinit var gameLineChartUtil: ShotLineChartRenderer
    /**
     * Navigation arguments. clubId builds the opening intent, and canEdit decides renaming and is
     * passed on to game details.
     */
    private val viewModelDelegate: ClubDetailFragmentArgs by navArgs()

    /**
     * Stays false until a state with a non-null club arrives.
     */
    private var nicknameEditable: Boolean = false

    override fun inflateBinding(inflater: LayoutInflater): MainScreenBinding = MainScreenBinding.inflate(inflater)

    /**
     * Only inflates the menu; which items show is decided in onPrepareOptionsMenu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_rename, menu)
    }

    /**
     * The rename item forwards OnClubNickNameSelected to the view model from a lifecycleScope
     * coroutine. Any other item returns false, so other handlers may still take it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.rename -> {
                lifecycleScope.launch {
                    viewModel.onAction(ClubDetailAction.OnClubNickNameSelected)
                }
                // Returns from the method itself, not only from the when branch.
                return true
            }

            else -> false
        }
    }

    /**
     * addPresets from the shared menu is always hidden here, and rename shows only when
     * nicknameEditable is true.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.rename).isVisible = nicknameEditable
        menu.findItem(R.id.addPresets).isVisible = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // The view model receives the whole result bundle, and the key must match the one the
        // selector sends with.
        setFragmentResultListener("result_score_type") { _, bundle -> viewModel.onScoreTypeResult(bundle) }

        // Built from clubId and sent once per view creation from a lifecycleScope coroutine.
        val intent = ClubDetailViewIntent(viewModelDelegate.clubId)

        lifecycleScope.launch {
            viewModel.onIntent(intent)
        }

        gameLineChartUtil = ShotLineChartRenderer(requireContext())

        binding?.contentFrame?.let { frame ->
            // replace any chart left from an earlier view
            if (frame.getChildAt(0) is LineChart) {
                frame.removeViewAt(0)
            }
            // Inserting at index 0 keeps the chart ahead of the frame's other children.
            frame.addView(gameLineChartUtil.chartView, 0)
        }

        // Both the footer and the button are shown whatever the state. The button's text is later
        // set from the score type in dispatchState, while a tap sends AddClubSelected.
        binding?.apply {
            footer.visibility = View.VISIBLE
            actionButton.visibility = View.VISIBLE
            actionButton.setOnClickListener { viewModel.onAction(ClubDetailAction.AddClubSelected) }
        }

    }

    override fun getTargetClass(): Class<PracticeStatsViewModel> = PracticeStatsViewModel::class.java

    /**
     * Work happens in three steps. The club-dependent views update only when state.club is
     * non-null, the button text follows state.scoreType on every state, and the stats status picks
     * one of three layouts.
     */
    override suspend fun dispatchState(state: ClubDetailState) {
        state.club?.let { club ->
            nicknameEditable = viewModelDelegate.canEdit && !club.nickname.isNullOrEmpty()

            refreshOptionsMenu()
            // Set whenever a club is present, regardless of the stats status that follows.
            binding?.titleText?.setText(R.string.club_detail_no_data_subtitle)
            (requireActivity() as MainActivity).toolbar()?.let { toolbar ->
                toolbar.title = club.displayName

                // When this check fails, the subtitle is left as it was and not cleared.
                if (!club.nickname.isNullOrEmpty() && viewModelDelegate.canEdit) {
                    toolbar.subtitle = club.nickname
                }
            }
        }

        binding?.actionButton?.setText(state.scoreType.getTitle())

        when (val status = state.stats) {
            // Loading hides the whole view flipper (GONE) and calls setErrorState(true, null).
            ClubStatsLoading -> {
                setLoadingVisible(false)
                setErrorState(true, null)
            }

            // An empty result shows the flipper on child 1 with the no-data graphic and text.
            ClubStatsEmpty -> {
                setLoadingVisible(true)
                setErrorState(false, null)
                binding?.apply {
                    viewFlipper.displayedChild = 1
                    logoImage.setImageResource(R.drawable.graphic_no_data)
                    titleText.text = getString(R.string.club_detail_no_data_subtitle)
                }
            }

            is ScoreChartData -> {
                setLoadingVisible(true)
                setErrorState(false, null)

                // Child 0 holds the chart and list, and child 1 the no-data or error panel.
                binding?.viewFlipper?.displayedChild = 0

                val lineChartInput = status.chartInput
                // The renderer draws whatever chartInput holds, and each data state calls it
                // again.
                gameLineChartUtil.setupChart(lineChartInput)

                binding?.apply {

                    // FLAT_CARRY and TOTAL_DISTANCE share one header, and the caption below gives them separate
                    // labels. Both whens cover every ScoreTypeSelection value, so a new value
                    // needs a branch in each.
                    val scoreLabel = when (status.averageScoreHeader.scoreType) {
                        ScoreTypeSelection.FLAT_CARRY,
                        ScoreTypeSelection.TOTAL_DISTANCE ->
                            R.string.club_detail_average_gross_score_header
                        ScoreTypeSelection.BALL_SPEED ->
                            R.string.club_detail_average_putt_header
                        ScoreTypeSelection.LAUNCH_ANGLE ->
                            R.string.club_detail_fairways_hit_header
                        ScoreTypeSelection.HEIGHT ->
                            R.string.club_detail_fairway_percent_header
                        ScoreTypeSelection.LANDING_ANGLE ->
                            R.string.club_detail_gir_header
                        ScoreTypeSelection.HANG_TIME ->
                            R.string.club_detail_gir_percent_header
                        ScoreTypeSelection.CLUB_SPEED ->
                            R.string.club_detail_three_putt_header
                        ScoreTypeSelection.SMASH_FACTOR ->
                            R.string.club_detail_rutl_putt_header
                        ScoreTypeSelection.SPIN_RATE ->
                            R.string.club_detail_nrutl_putt_header
                    }

                    subtitleText.text = getString(scoreLabel)

                    // A null average is shown as the R.string.nan text rather than as a number.
                    val averageScore = status.averageScoreHeader.averageScore?.formatDefault(root.context)
                        ?: getString(R.string.nan)

                    // averageScore is passed as the format argument of the chosen label string.
                    captionText.text = getString(
                        when (status.averageScoreHeader.scoreType) {
                            ScoreTypeSelection.FLAT_CARRY ->
                                R.string.club_detail_average_gross_score_label
                            ScoreTypeSelection.TOTAL_DISTANCE ->
                                R.string.club_detail_average_net_score_label
                            ScoreTypeSelection.BALL_SPEED ->
                                R.string.club_detail_average_putt_label
                            ScoreTypeSelection.LAUNCH_ANGLE ->
                                R.string.club_detail_fairways_hit_label
                            ScoreTypeSelection.HEIGHT ->
                                R.string.club_detail_fairway_percent_label
                            ScoreTypeSelection.LANDING_ANGLE ->
                                R.string.club_detail_gir_label
                            ScoreTypeSelection.HANG_TIME ->
                                R.string.club_detail_gir_percent_label
                            ScoreTypeSelection.CLUB_SPEED ->
                                R.string.club_detail_three_putt_label
                            ScoreTypeSelection.SMASH_FACTOR ->
                                R.string.club_detail_rutl_putt_label
                            ScoreTypeSelection.SPIN_RATE ->
                                R.string.club_detail_nrutl_putt_label
                        }, averageScore
                    )
                }

                binding?.apply {
                    // A new adapter is built for every data state. A tap on an item goes to
                    // viewModel.onGameSelected.
                    val adapter = MixedListAdapter(status.gameList) { viewModel.onGameSelected(it) }

                    itemList.apply {
                        this.adapter = adapter
                        // Old decorations are removed first, so repeated data states don't stack
                        // sticky headers or keep one tied to a replaced adapter.
                        clearItemDecorations()
                        addItemDecoration(StickyHeaderDecoration(adapter))
                    }
                }
            }
        }
    }

    /**
     * Each effect is handled once, as it arrives.
     */
    override fun onEffect(effect: ClubDetailEffect) {
        when (effect) {
            is GoToGameDetails -> {
                // Game details opens in MY_PRACTICE mode with ALL_SHOTS. When rangeName is null,
                // the practice-mode label is used as the name, and canEdit is passed through
                // unchanged.
                navigateIfCurrent(
                    ClubDetailFragmentDirections.actionClubDetailToNavGameDetails(
                        effect.club.displayName,
                        GameMode.MY_PRACTICE.serverId,
                        effect.rangeName ?: getString(R.string.shotDetail_practice_mode_label),
                        effect.gameId,
                        effect.club,
                        viewModelDelegate.canEdit,
                        AssessmentCategory.ALL_SHOTS
                    )
                )
            }
            is GoToScoreTypeSelector -> {
                // The current score type and club id are passed so the selector can start from
                // them. Its answer returns through the "result_score_type" listener.
                navigateIfCurrent(
                    ClubDetailFragmentDirections.actionAllClubsToScoreTypeSelector(
                        effect.scoreType,
                        effect.clubId
                    )
                )
            }
            is GoToAddClub -> {
                // The club goes to AddClubActivity as the "Club" extra.
                startActivity(
                    Intent(
                        requireContext(),
                        AddClubActivity::class.java
                    ).putExtra("Club", effect.club)
                )
            }
            is ShowNetworkError -> {
                // The dialog appears first, then the flipper is forced visible on child 1 with the
                // error title.
                showErrorDialog(effect.error)
                setErrorState(false, null)
                setLoadingVisible(true)
                binding?.apply {
                    viewFlipper.displayedChild = 1
                    titleText.setText(R.string.stats_error_state_title)
                    logoImage.apply {
                        // The logo becomes a square icon_height_expanded on each side and is
                        // tinted with selectorIconColor.
                        val size = resources.getDimensionPixelSize(R.dimen.icon_height_expanded)
                        val params = layoutParams
                        params.width = size
                        params.height = size
                        layoutParams = params
                        imageTintList =
                            ColorStateList.valueOf(context.getColor(R.color.selectorIconColor))
                    }
                }
            }
        }
    }

    /**
     * Only the view flipper's visibility changes: true gives VISIBLE and false gives GONE.
     */
    fun setLoadingVisible(visible: Boolean) {
        binding?.viewFlipper?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Opens [directions] from this page; one the graph can't take from where it stands is reported, not thrown. */
    @JvmName("navigateFromHere") // the base's NavDirections.navigateIfCurrent() has this JVM signature
    private fun navigateIfCurrent(directions: NavDirections) {
        try {
            navigator.navigate(directions)
        } catch (e: IllegalArgumentException) {
            // Only IllegalArgumentException is caught and recorded to Crashlytics, so any other
            // exception still propagates.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
