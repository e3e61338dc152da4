/*
 * Renders PGAShowGameDetailsState onto three views: a summary, an approach section and a tee-shots
 * section. dispatchState fills these views from state.data only when both the binding and the data
 * exist. It then maps the overlay state either to the error/loading helper or to a
 * performance-info dialog. onViewCreated starts the game load and one coroutine per click
 * collector on the view lifecycle scope. It also registers the dialog result listener under the
 * same request key the dialog is shown with. inflateBinding builds the DetailsHolder by hand and
 * throws when a required child is missing.
 */
package com.dralatia.library.gameDetails.pgaShowGame.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.chart.loadChartData as bindApproachStats
import com.dralatia.library.R
import com.dralatia.library.gameDetails.pgaShowGame.ui.togglable.ApproachView
import com.dralatia.library.gameDetails.pgaShowGame.ui.togglable.TeeShotsView
import com.dralatia.library.view.helpers.DistanceType
import app.wifi.RequestHelpers.Companion.findLifecycleScope as findViewLifecycleOwner
import app.wifi.RequestHelpers.Companion.roundHalfEven as roundTo
import app.wifi.RequestHelpers.Companion.setErrorState
import app.wifi.RequestHelpers.Companion.setToolbarTitle
import extensions.showErrorDialog
import extensions.formatHandicap as toDisplayString
import app.databinding.DetailsHolder
import org.threeten.bp.format.DateTimeFormatter as DateFormatter
import app.dialog.DialogConfig
import extensions.context
import app.gamedetails.BigStatsData
import app.gamedetails.GameDetailsFragmentArgs
import app.gamedetails.GameDetailsLauncher
import app.gamedetails.HiltFragmentBase
import app.gamedetails.SmallStatsData
import app.gamedetails.ApproachClickCollector
import app.gamedetails.LoadGameCoroutine
import app.gamedetails.FirstTabClickCollector
import app.gamedetails.SecondTabClickCollector
import app.gamedetails.ZeroTabClickCollector
import app.gamedetails.TeeShotClickCollector
import app.ui7.FragmentLauncher
import helpers.findChildViewById
import helpers.setDialogResultListener
import kotlinx.coroutines.launch
import extensions.showPerformanceInfo
import app.toggle.GameDetailsViewModel
import app.toggle.MenuState
import app.toggle.PGAShowGameDetailsState
import app.toggle.ShowErrorDialog
import app.toggle.ToggleAction
import unitformat.localizeDecimal
import unitformat.unitLabel
import units.DistanceUnit
import units.MetricUnit
import units.YardsFeetInchesUnit
import units.YardsUnit
import java.math.BigDecimal

class PGAShowGameDetailsFragment: HiltFragmentBase<DetailsHolder, GameDetailsViewModel, PGAShowGameDetailsState, ToggleAction, ShowErrorDialog>() {

    override fun getTargetClass() = GameDetailsViewModel::class.java

    /**
     * Arguments passed in through navigation, resolved lazily the first time they are read.
     */
    val navArgs by navArgs<GameDetailsFragmentArgs>()

    /**
     * Each state rewrites all displayed content, with no diff against the previous state. Without
     * a binding or data the rendering is skipped, but the overlay branch below still runs.
     */
    override suspend fun dispatchState(state: PGAShowGameDetailsState) {
        val binding = binding
        if (binding != null) {
            val data = state.data
            if (data != null) {
                val date = data.date
                // The title is the game date formatted as a month abbreviation, an unpadded day
                // and a four-digit year. The month text follows the default locale.
                setToolbarTitle(DateFormatter.ofPattern("MMM d, yyyy").format(date))
                binding.summaryView.setData(data.summary)

                val approachView = binding.approachView
                val approach = data.approach
                val distanceType = data.distanceType
                val approachBinding = approachView.binding
                (approachBinding.headerLayout.titleText as TextView).text = approachBinding.context.getString(2132017248)
                // The header's title and its shot-count subtitle come from string resources
                // referenced by raw id. The subtitle is made visible explicitly on every dispatch.
                val shotsText = approachBinding.headerLayout.subtitleText as TextView
                shotsText.visibility = View.VISIBLE
                val shotCount = approach.numberOfShots
                shotsText.text = approachBinding.context.getString(2132018320, shotCount)
                // The badge shows on the average card only when the approach data asks for
                // performance info. A null icon leaves the card's icon untouched (see
                // BigStatsView.onEvent).
                val infoIcon = if (approach.showPerformanceInfo) com.dralatia.library.view.R.drawable.club_badge else null
                val averageTitle = approachBinding.context.getString(2132018421)
                // Going through toString() builds the BigDecimal from the printed decimal text of
                // the double, not its exact binary value. For example, 0.1 becomes exactly 0.1
                // rather than 0.1000000000000000055… The value is then rounded to one place and
                // formatted for display.
                val averageText = BigDecimal(approach.performanceHcp.toString()).roundTo(1).toDisplayString()
                val averageStats = BigStatsData(infoIcon, averageTitle, averageText)
                val distanceValue = approach.avgFromPin.first
                val distanceUnit = approach.avgFromPin.second
                // A null unit gives an empty unit label instead of failing.
                val unitText = distanceUnit?.let { approachBinding.context.getString(unitLabel(it).nameRes) } ?: ""
                val distanceLabel = approachBinding.context.getString(2132017303)
                val distanceStats = SmallStatsData(distanceValue, unitText, 2131231576, distanceLabel)
                // Target size shown in the selected distance unit
                val targetSize: Pair<String, DistanceUnit> = when (distanceType) {
                    DistanceType.METRIC -> {
                        // setScale(1) with no rounding mode works only because 4.5 already has one
                        // decimal place. A value such as 4.55 would throw ArithmeticException. The
                        // plain "4.5" is then passed through localizeDecimal.
                        val plain = BigDecimal(4.5f.toString()).setScale(1).toPlainString()
                        Pair(localizeDecimal(plain), MetricUnit)
                    }
                    // The two imperial choices use fixed whole-number strings that are not
                    // localized.
                    DistanceType.YARDS_FEET_INCHES -> Pair("15", YardsFeetInchesUnit)
                    DistanceType.YARDS -> Pair("5", YardsUnit)
                }
                val targetUnitText = approachBinding.context.getString(unitLabel(targetSize.second).nameRes)
                // The parts are joined as value, a space and the unit label, for example "5"
                // followed by the yards label.
                val targetText = targetSize.first + " " + targetUnitText
                // The percentage is shown as received, with a literal % appended. No rounding
                // happens here.
                val hitRate = "${approach.hitsWithin15FeetPercentage}%"
                val hitsText = approachBinding.context.getString(2132018633, approach.hitsWithin15Feet, shotCount)
                val withinText = approachBinding.context.getString(2132018936, targetText)
                val hitStats = SmallStatsData(hitRate, hitsText, R.drawable.driver_icon, withinText)
                // The approach chart is bound in the approach view's lifecycle scope. If no scope
                // is found the launch is skipped, and the approach stats keep their previous
                // content.
                approachView.findViewLifecycleOwner()?.launch {
                    bindApproachStats(approachBinding, averageStats, distanceStats, hitStats, approach)
                }

                // Tee-shot data is passed to TeeShotsView unchanged, and that view does its own
                // formatting.
                binding.teeShotsView.setData(data.teeShots)
            }
        }

        // This runs on every state even when data is null, so the loading and error overlays work
        // before any content arrives.
        when (state.overlayState) {
            MenuState.IDLE -> {
                setErrorState(false, null)
            }
            MenuState.LOADING -> {
                setErrorState(true, null)
            }
            MenuState.PERFORMANCE_INFO_DIALOG -> {
                val title = getString(R.string.club_badge_info_title)
                val confirmText = getString(R.string.club_badge_info_confirm)
                val cancelText = getString(R.string.club_badge_info_cancel)
                // The requestKey must match the key registered with setDialogResultListener in
                // onViewCreated, or the button results are never delivered. A new dialog is shown
                // each time this state is dispatched.
                FragmentLauncher.newInstance(
                    DialogConfig(
                        title = title,
                        message = "",
                        blueButton = confirmText,
                        whiteButton = cancelText,
                        iconResId = com.dralatia.library.view.R.drawable.club_badge,
                        requestKey = "show_performance_info_dialog"
                    )
                ).show(childFragmentManager, null)
            }
        }
    }

    override fun onEffect(effect: ShowErrorDialog) {
        when(effect) {
            is ShowErrorDialog -> {
                showErrorDialog(effect.error)
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): DetailsHolder {
        // The layout is inflated without a parent, so the ScrollView root gets no layout params
        // from a container here.
        val contentView = inflater.inflate(R.layout.view_showgame_details, null, false)
        // The first child view that cannot be found is reported by its ID
        var missingId = R.id.approachView
        // Children are looked up in a fixed order: approach, then summary, then tee shots.
        // missingId is advanced before each lookup, so it always names the view whose lookup
        // failed.
        val approachView = findChildViewById(contentView, R.id.approachView) as ApproachView?
        if (approachView != null) {
            missingId = R.id.summaryView
            val summaryView = findChildViewById(contentView, R.id.summaryView) as SummaryView?
            if (summaryView != null) {
                missingId = R.id.teeShotsView
                val teeShotsView = findChildViewById(contentView, R.id.teeShotsView) as TeeShotsView?
                if (teeShotsView != null) {
                    return DetailsHolder(contentView as ScrollView, approachView, summaryView, teeShotsView)
                }
            }
        }
        val resourceName = contentView.resources.getResourceName(missingId)
        // The method throws rather than returning a partial holder. getResourceName gives the full
        // "package:id/name" form for the message.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading is tied to the view lifecycle, so it is cancelled when the view is destroyed and
        // started again when the view is recreated.
        viewLifecycleOwner.lifecycleScope.launch {
            LoadGameCoroutine(this@PGAShowGameDetailsFragment)()
        }

        // The collectors start only if the binding exists at this point. Each runs in its own
        // coroutine, so one collector that suspends does not hold up the others.
        binding?.let { binding ->
            viewLifecycleOwner.lifecycleScope.launch {
                ZeroTabClickCollector(binding, this@PGAShowGameDetailsFragment)()
            }
            viewLifecycleOwner.lifecycleScope.launch {
                FirstTabClickCollector(binding, this@PGAShowGameDetailsFragment)()
            }
            viewLifecycleOwner.lifecycleScope.launch {
                SecondTabClickCollector(binding, this@PGAShowGameDetailsFragment)()
            }
            viewLifecycleOwner.lifecycleScope.launch {
                ApproachClickCollector(binding, this@PGAShowGameDetailsFragment)()
            }
            viewLifecycleOwner.lifecycleScope.launch {
                TeeShotClickCollector(binding, this@PGAShowGameDetailsFragment)()
            }
        }

        // The key matches the dialog's requestKey. Two GameDetailsLauncher instances, differing
        // only in their integer argument, handle the result and the dismissal.
        setDialogResultListener(
            "show_performance_info_dialog",
            GameDetailsLauncher(this@PGAShowGameDetailsFragment, 0),
            onDismiss = GameDetailsLauncher(this@PGAShowGameDetailsFragment, 1)
        )
    }

}
