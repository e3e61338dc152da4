/*
 * Shows one game's assessment results: a toolbar date, a handicap button, score and
 * performance-handicap rows, a Compose insights grid and three skill rows. inflateBinding builds
 * the view binding by hand. onViewCreated then sets fixed labels and wires clicks that send
 * actions to GameDetailsViewModel rather than changing the UI directly. dispatchState takes a
 * LoadedStatsState and either applies an error state or fills every changing view. onEffect takes
 * one-off ViewAction effects and either navigates or opens dialogs.
 */
package com.dralatia.library.view.fragments.stats

import app.gamestats.AssessmentDetailsCollector
import app.gamestats.AssessmentDetailsFragmentArgs
import app.gamestats.AssessmentDetailsStateCollector
import app.gamestats.AssessmentDetailsToGameDetailsAction
import app.gamestats.AssessmentInfoPopoverArgs
import app.gamestats.HiltAssessmentDetailsFragment
import app.feature.stats.OpenShotsViewEvent
import app.databinding.ComposeScrollBinding
import app.databinding.ItemRowBinding
import app.dialog.DialogConfig
import app.map.DefaultOption
import app.map.ForgotPasswordErrorEvent
import extensions.applyErrorState
import extensions.formatHandicap
import app.wifi.RequestHelpers.Companion.setToolbarSubtitle
import extensions.showErrorDialog
import extensions.toBoldedString
import kotlinx.coroutines.launch
import app.ui7.FragmentLauncher
import app.ui7.OptionsMenuHelper
import utils.getSavedLocale

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ScrollView
import android.widget.TextView

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings

import com.google.android.material.button.MaterialButton
import com.dralatia.library.R
import com.dralatia.library.enums.AssessmentCategory
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.helpers.DistanceType

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale

import androidx.compose.ui.platform.ViewCompositionStrategy

import app.feature.stats.GameDetailsViewModel
import app.feature.stats.Loaded
import app.feature.stats.LoadedStatsState
import app.feature.stats.OpenInformationPopOver
import app.feature.stats.OpenShotsView
import app.feature.stats.PracticeStatsFilterA
import app.feature.stats.PracticeStatsFilterB
import app.feature.stats.SetConfigurationBase
import app.feature.stats.ShowErrorDialog
import app.feature.stats.StatsEmptyHolder
import app.feature.stats.ViewAction

/**
 * The base class's type arguments name the binding, the ViewModel, the state type taken by
 * dispatchState, an unused-here configuration type, and the effect type taken by onEffect.
 */
class AssessmentDetailsFragment :
    HiltAssessmentDetailsFragment<ComposeScrollBinding, GameDetailsViewModel, LoadedStatsState, SetConfigurationBase, ViewAction>() {

    /**
     * Navigation arguments for this screen; only gameId is read, when onEffect builds the action
     * that opens the shots view.
     */
    val args: AssessmentDetailsFragmentArgs by navArgs()

    /**
     * Returns the class object of GameDetailsViewModel, the same type given as the base class's
     * second type argument.
     */
    override fun getTargetClass(): Class<GameDetailsViewModel> {
        return GameDetailsViewModel::class.java
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        OptionsMenuHelper.addShareMenuItem(this, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Item ID 1 launches AssessmentDetailsCollector as a coroutine in lifecycleScope and
        // reports the click as handled. Any other ID returns false, so the menu event is left for
        // normal processing to continue.
        return when (item.itemId) {
            1 -> {
                lifecycleScope.launch(block = AssessmentDetailsCollector(this@AssessmentDetailsFragment))
                true
            }

            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // AssessmentDetailsStateCollector starts before the views are configured.
        // setHasOptionsMenu is what makes onCreateOptionsMenu and onOptionsItemSelected take part
        // at all.
        lifecycleScope.launch(block = AssessmentDetailsStateCollector(this@AssessmentDetailsFragment))
        setHasOptionsMenu(true)

        // The binding is nullable, so all setup is skipped when it is null. firstItem's icon
        // starts hidden here; dispatchState shows it only for handicaps below -10.
        binding?.run {
            secondItem.titleText.setText(R.string.holes_complete)
            secondItem.valueText.setText(R.string.screen_stats_assessment_empty_state_holes)

            firstItem.titleText.setText(R.string.screen_game_details_distance_accuracy_title)
            firstItem.valueText.isVisible = false
            firstItem.iconView.setImageResource(R.drawable.ic_info_start)
            firstItem.iconView.isVisible = false

            (thirdRow.tertiary as TextView).setText(R.string.title_all_shots)
            // Each skill row sends OpenShotsViewEvent with its own category. onEffect later maps
            // that same category to the title string set on the row here.
            with(thirdRow) {
                (primary as ConstraintLayout).setOnClickListener {
                    viewModel.onAction(OpenShotsViewEvent(AssessmentCategory.ALL_SHOTS))
                }
            }
            (secondRow.tertiary as TextView).setText(R.string.title_driving)
            with(secondRow) {
                (primary as ConstraintLayout).setOnClickListener {
                    viewModel.onAction(OpenShotsViewEvent(AssessmentCategory.DRIVING))
                }
            }

            (firstRow.tertiary as TextView).setText(R.string.title_approach)
            with(firstRow) {
                (primary as ConstraintLayout).setOnClickListener {
                    viewModel.onAction(OpenShotsViewEvent(AssessmentCategory.APPROACH))
                }
            }

            secondButton.setOnClickListener {
                viewModel.onAction(PracticeStatsFilterB.THIRD)
            }

            // The Compose content set in dispatchState is disposed when the view tree's lifecycle
            // is destroyed, so it does not outlive the fragment's view.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
    }

    /**
     * Renders one state. StatsEmptyHolder only applies an error state. Loaded clears it with
     * DefaultOption and then fills the toolbar, the buttons, the rows and the Compose grid. Every
     * view update sits inside binding?.run, so nothing is drawn when the binding is null.
     */
    override suspend fun dispatchState(state: LoadedStatsState) {
        when (state) {
            StatsEmptyHolder.INSTANCE -> {
                applyErrorState(ForgotPasswordErrorEvent(""))
            }
            is Loaded -> {
                applyErrorState(DefaultOption.INSTANCE)
                // The subtitle is set only while a context is attached, and a null date gives an
                // empty subtitle. The pattern gives the month's short name, the day without
                // padding and a four-digit year, in the locale returned by getSavedLocale.
                context?.let { context ->
                    val formattedDate = state.date?.let { date ->
                        val pattern = "MMM d, yyyy"
                        val simpleDateFormat = SimpleDateFormat(pattern, context.getSavedLocale())
                        simpleDateFormat.format(date)
                    } ?: ""
                    setToolbarSubtitle(formattedDate)
                }

                binding?.run {
                    // The button text reads as the uppercased label followed by the formatted
                    // handicap. handicapText is passed to toBoldedString as the part to embolden.
                    val handicapText = getString(
                        R.string.handicap_with_value,
                        state.referenceHandicap.toString(),
                    )
                    val handicapLabel = getString(R.string.button_partial_formatting_handicap)
                        .uppercase(Locale.ROOT)
                    firstButton.text = "$handicapLabel $handicapText".toBoldedString(
                        firstButton.context,
                        handicapText,
                    )
                    with(secondItem) {
                        if (state.mulliganUsed) {
                            // An asterisk in the negative color follows the score
                            val fullText = SpannableStringBuilder().apply {
                                val highlightColor = root.context.getColor(R.color.negative_color)

                                append(state.score.toString())
                                // start is read after the score is appended. For a score of 72 the
                                // span therefore runs from 2 to 3 and colours only the asterisk.
                                val start = length
                                append("*")

                                setSpan(
                                    ForegroundColorSpan(highlightColor),
                                    start,
                                    length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                                )
                            }

                            // SpannedString fixes the builder's text and spans into an immutable
                            // value before it is assigned.
                            subtitleText.text = SpannedString(fullText)
                            iconView.setImageResource(R.drawable.ic_info_start)
                            iconView.isVisible = true
                            // With a mulligan, tapping the row opens the mulligan dialog.
                            //
                            root.setOnClickListener {
                                viewModel.onAction(PracticeStatsFilterB.SECOND)
                            }
                        } else {
                            subtitleText.text = state.score.toString()
                        }
                    }

                    with(firstItem) {
                        subtitleText.text = state.performanceHandicap.formatHandicap()

                        // The info icon is only offered for handicaps below -10
                        if (state.performanceHandicap < BigDecimal("-10.0")) {
                            iconView.isVisible = true
                            root.setOnClickListener {
                                viewModel.onAction(PracticeStatsFilterB.FIFTH)
                            }
                        } else {
                            // Clearing the listener matters because an earlier Loaded state may
                            // have set one. A handicap of exactly -10.0 lands here, since the
                            // comparison above is strict, while -10.5 shows the icon and sends
                            // FIFTH on click.
                            iconView.isVisible = false
                            root.setOnClickListener(null)
                        }
                    }

                    // setContent replaces the Compose content on every Loaded state, passing this
                    // state's insights and distanceType to InsightsGrid inside TRTTheme.
                    composeView.setContent {
                        TRTTheme {
                            InsightsGrid(
                                items = state.insights,
                                distanceType = state.distanceType,
                            )
                        }
                    }

                    // Rows map to skills in the same order as their click categories in
                    // onViewCreated: thirdRow is overall, secondRow is driving and firstRow is
                    // approach.
                    thirdRow.bindStatRow(state.skills.overall)
                    secondRow.bindStatRow(
                        state.skills.driving,
                    )
                    firstRow.bindStatRow(
                        state.skills.approach,
                    )
                }
            }
        }
    }

    /**
     * Handles one-off effects: navigating to the info popover or the shots view, showing an error
     * dialog, or showing one of three fixed info dialogs. Effects matching no branch fall through
     * the when and do nothing.
     */
    override fun onEffect(effect: ViewAction) {
        when (effect) {
            is OpenInformationPopOver -> {
                // The popover receives only distanceType, which it uses to choose between the
                // metres and yards wording.
                findNavController().navigate(
                    R.id.AssessmentInfoPopover,
                    AssessmentInfoPopoverArgs(effect.distanceType).toBundle(),
                    null,
                )
            }
            is ShowErrorDialog -> {
                showErrorDialog(effect.error)
            }

            is OpenShotsView -> {
                // The inner when is used as an expression, so it must list every
                // AssessmentCategory constant. The screen title therefore always matches the title
                // shown on the tapped row.
                val shotsTitle = getString(
                    when (effect.category) {
                        AssessmentCategory.ALL_SHOTS -> R.string.title_all_shots
                        AssessmentCategory.DRIVING -> R.string.title_driving
                        AssessmentCategory.APPROACH -> R.string.title_approach
                    },
                )
                // The action carries the title, the ASSESSMENT mode's server ID, gameId from this
                // fragment's arguments, and the category.
                val serverId = GameMode.ASSESSMENT.serverId
                val action = AssessmentDetailsToGameDetailsAction(
                    shotsTitle,
                    serverId,
                    args.gameId,
                    effect.category,
                )

                findNavController().navigate(action)
            }

            // Each of the three PracticeStatsFilterA effects builds a DialogConfig with its own
            // title and message and shows it in childFragmentManager with no tag. Nothing is shown
            // if the fragment has no context.
            PracticeStatsFilterA.FIRST -> {
                context?.let { context ->
                    val dialogConfig = DialogConfig(
                        title = context.getString(R.string.error_3117),
                        message = context.getString(R.string.error_5183),
                        blueButton = context.getString(R.string.action_ok) + "!",
                        iconResId = R.drawable.ic_info_start,
                    )
                    FragmentLauncher.newInstance(dialogConfig).show(
                        childFragmentManager,
                        null,
                    )
                }
            }
            PracticeStatsFilterA.SECOND -> {
                context?.let { context ->
                    val dialogConfig = DialogConfig(
                        title = context.getString(R.string.error_3847),
                        message = context.getString(R.string.error_2371),
                        blueButton = context.getString(R.string.action_ok) + "!",
                        iconResId = R.drawable.ic_info_start,
                    )
                    FragmentLauncher.newInstance(dialogConfig).show(
                        childFragmentManager,
                        null,
                    )
                }
            }
            PracticeStatsFilterA.THIRD -> {
                context?.let { context ->
                    val dialogConfig = DialogConfig(
                        title = context.getString(R.string.error_aka_ts_server),
                        message = context.getString(R.string.error_aka_s_giniding),
                        blueButton = context.getString(R.string.action_ok) + "!",
                        iconResId = R.drawable.ic_info_start,
                    )
                    FragmentLauncher.newInstance(dialogConfig).show(
                        childFragmentManager,
                        null,
                    )
                }
            }
        }
    }

    /**
     * Builds ComposeScrollBinding by hand. The layout is inflated without a parent, then each
     * required child is looked up in a fixed order. missingId is set to each ID just before its
     * lookup, so the first null result skips every later if and the exception names that view. The
     * Guideline, TextView, ConstraintLayout and Barrier are only checked for presence and are not
     * kept in the binding.
     */
    override fun inflateBinding(inflater: LayoutInflater): ComposeScrollBinding {
        val view = inflater.inflate(2131558495, null, false)
        var missingId = 2131362006
        val firstRowView = ViewBindings.findChildViewById<View>(view, 2131362006)
        if (firstRowView != null) {
            val firstRow = SkillRowBinding.bind(firstRowView)
            missingId = 2131362282
            val secondRowView = ViewBindings.findChildViewById<View>(view, 2131362282)
            if (secondRowView != null) {
                val secondRow = SkillRowBinding.bind(secondRowView)
                missingId = 2131362436
                if (ViewBindings.findChildViewById<Guideline>(view, 2131362436) != null) {
                    missingId = 2131362530
                    val composeView = ViewBindings.findChildViewById<ComposeView>(view, 2131362530)
                    if (composeView != null) {
                        missingId = 2131362531
                        if (ViewBindings.findChildViewById<TextView>(view, 2131362531) != null) {
                            missingId = 2131362816
                            val thirdRowView = ViewBindings.findChildViewById<View>(view, 2131362816)
                            if (thirdRowView != null) {
                                val thirdRow = SkillRowBinding.bind(thirdRowView)
                                missingId = 2131362836
                                val firstItemView = ViewBindings.findChildViewById<View>(view, 2131362836)
                                if (firstItemView != null) {
                                    val firstItem = ItemRowBinding.bind(firstItemView)
                                    missingId = 2131362890
                                    val firstButton =
                                        ViewBindings.findChildViewById<MaterialButton>(view, 2131362890)
                                    if (firstButton != null) {
                                        missingId = 2131362923
                                        val secondItemView =
                                            ViewBindings.findChildViewById<View>(view, 2131362923)
                                        if (secondItemView != null) {
                                            val secondItem = ItemRowBinding.bind(secondItemView)
                                            missingId = 2131363003
                                            if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131363003) != null) {
                                                missingId = 2131363050
                                                if (ViewBindings.findChildViewById<Barrier>(view, 2131363050) != null) {
                                                    missingId = 2131363054
                                                    val secondButton =
                                                        ViewBindings.findChildViewById<MaterialButton>(view, 2131363054)
                                                    if (secondButton != null) {
                                                        // Every lookup succeeded. The root view is cast to
                                                        // ScrollView, and that cast throws if the layout's
                                                        // root is of another type.
                                                        return ComposeScrollBinding(
                                                            view as ScrollView,
                                                            firstRow,
                                                            secondRow,
                                                            composeView,
                                                            thirdRow,
                                                            firstItem,
                                                            firstButton,
                                                            secondItem,
                                                            secondButton,
                                                        )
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
        }
        // getResourceName turns the last ID stored in missingId into its resource name for the
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Formats a skill delta with its sign set apart: 1.5 gives "+ 1.5" and -2.3 gives "- 2.3"
     * through negate. Zero counts as positive, so 0.00 shows "+ 0.00", because BigDecimal
     * comparison ignores scale. The tint uses the same test, so the sign and the background colour
     * always agree.
     */
    private fun SkillRowBinding.bindStatRow(stat: BigDecimal) {
        (indicatorText as TextView).text = if (stat >= BigDecimal.ZERO) {
            "+ $stat"
        } else {
            "- ${stat.negate()}"
        }
        (indicatorBackground as View).background.setTint(
            (primary as ConstraintLayout).context.getColor(
                if (stat >= BigDecimal.ZERO) {
                    R.color.positive_color
                } else {
                    R.color.negative_color
                },
            ),
        )
    }
}
