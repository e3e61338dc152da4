/*
 * Renders a player profile screen from PlayerProfileState values and turns ProfileNavigationAction
 * effects into navigation, dialogs or sharing, through the base fragment's dispatchState and
 * onEffect hooks. Each dispatched state pushes fresh content into six ComposeViews and maps the
 * overlay state to loading, error or dialog handling. It also copies menu flags into fields that
 * onPrepareOptionsMenu reads once the menu is invalidated. Menu taps, pull-to-refresh, resume and
 * dialog results are forwarded to the view model. The binding is built by hand and fails with the
 * missing view's resource name.
 */
package com.dralatia.library.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.dralatia.library.R
import com.dralatia.library.enums.GameMode
import app.ui7.DialogHelper
import app.ui7.FragmentLauncher
import databinding.FragmentPlayerProfileBinding
import app.dialog.DialogConfig
import app.wifi.RequestHelpers
import app.wifi.RequestHelpers.Companion.invalidateActivityOptionsMenu
import app.wifi.RequestHelpers.Companion.observeStateKey
import app.wifi.RequestHelpers.Companion.setErrorState
import extensions.addBackPressHandler
import kotlinx.coroutines.launch
import app.map.ForgotPasswordErrorEvent as ToastMessage
import app.profile3.ActionMyStatsToNavGamesList
import app.profile3.ActionProfileToNavAllClubsStatsOverview
import app.profile3.ActionPlayerProfileFragmentToProfileSelectSkillLevel as ActionToProfileSelectSkillLevel
import playerprofile.ClubClickListener
import playerprofile.EventItem
import app.profile3.GoToEditSkillLevelScreen as GoToEditSkillLevelScreenAction
import app.profile3.GoToMyBag
import playerprofile.Headless
import app.profile3.Data as LastVisitedRangeData
import playerprofile.OpenAllClubsEffect
import playerprofile.OpenAssessmentEffect
import playerprofile.OpenBagEffect
import playerprofile.OpenHandicapEffect
import playerprofile.OpenRangesEffect
import playerprofile.OpenSettingsEffect
import playerprofile.OpenSkillEffect
import playerprofile.OpenStatsEffect
import playerprofile.OverlayDialog
import playerprofile.OverlayError
import playerprofile.OverlayLoading
import app.profile3.PlayerProfileBaseFragment
import app.profile3.PlayerProfileState
import app.profile3.ProfileNavigationAction
import app.profile3.ProfileNavigationEvent
import app.profile3.RecapState
import app.profile3.SetHandicapDialog as SetHandicapDialogAction
import app.profile3.ShareProfile as ShareProfileAction
import app.profile3.ShowPlayerProfileEnterHandicapDialog as ShowEnterHandicapDialogAction
import app.profile3.ShowErrorDialog as ShowErrorDialogAction
import app.profile3.StatsViewModel
import app.profile4.SessionRecapCardData
import org.threeten.bp.OffsetDateTime as Timestamp
import utils.DateFormatHelper

class PlayerProfileFragment : PlayerProfileBaseFragment<FragmentPlayerProfileBinding, StatsViewModel, PlayerProfileState, ProfileNavigationEvent, ProfileNavigationAction>() {

    /**
     * Menu flags cached from the latest state. onPrepareOptionsMenu reads only these, so they must
     * be set before the menu is invalidated.
     */
    private var isFavorite: Boolean = false
    private var canEditHandicap: Boolean = false
    private var isHandicapEnabled: Boolean = false
    private var canShowAction: Boolean = false

    override fun getTargetClass() = StatsViewModel::class.java

    /**
     * Rebuilds every section from the full state on each call. When binding is null, because no
     * view exists, the whole update, including the menu flags, is skipped.
     */
    override suspend fun dispatchState(state: PlayerProfileState) {
        binding?.run {
            headerView.setContent {
                state.headerInformation.Headless(this@PlayerProfileFragment)
            }
            // The completion card is hidden once all steps are done: at 5 of 5 it is gone, at 3 of
            // 5 it shows. Its content is still set while hidden.
            completeProfileView.isGone =
                state.completeProfileInformation.totalNumberOfSteps == state.completeProfileInformation.numberOfStepsCompleted
            completeProfileView.setContent {
                state.completeProfileInformation.Headless(this@PlayerProfileFragment)
            }
            progressionView.setContent {
                state.progressionState.Headless()
            }
            // Only LastVisitedRangeData produces card data. HIDDEN and NONE both give null, which
            // is passed to Headless as is.
            val recapData = when (val sessionRecap = state.sessionRecap) {
                is LastVisitedRangeData -> {
                    // The last visit is formatted relative to the time taken at this dispatch, so
                    // the text is refreshed only when a new state arrives.
                    SessionRecapCardData(
                        lastVisit = DateFormatHelper.formatRelative(
                            context = sessionRecapView.context,
                            timeInMillis = sessionRecap.lastVisitedText,
                            currentTime = Timestamp.now()
                        ),
                        rangeName = sessionRecap.rangeName,
                        shotsTraced = sessionRecap.shotsTraced.toString(),
                        gamesPlayed = sessionRecap.gamesPlayed.toString(),
                        onCardClick = {
                            onClickSessionRecap()
                        }
                    )
                }
                RecapState.HIDDEN -> null
                RecapState.NONE -> null
            }
            sessionRecapView.setContent {
                Headless(recapData = recapData)
            }
            highlightsView.setContent {
                Headless(state.convertedHighlights)
            }
            assessmentView.setContent {
                state.assessmentInformation.Headless(this@PlayerProfileFragment)
            }

            // Runs on every dispatched state; the informational dialogs are shown only when none is
            // already showing under their tag.
            when(val overlayState = state.overlayState) {
                // OverlayLoading passes true and EventItem passes false to setErrorState, both
                // with no message.
                OverlayLoading -> this@PlayerProfileFragment.setErrorState(true, null)
                EventItem -> this@PlayerProfileFragment.setErrorState(false, null)
                // A failure reports the fixed profile_loading_failed text through applyErrorState.
                OverlayError -> RequestHelpers.applyErrorState(
                        this@PlayerProfileFragment,
                        ToastMessage(getString(R.string.profile_loading_failed)))
                // This dialog and the OverlayDialog one share the EXIT_GAME_DIALOG tag and request
                // key. Whichever is showing blocks the other, and both results reach the
                // onTapExitGame callbacks wired in onViewCreated.
                ClubClickListener -> if (childFragmentManager.findFragmentByTag(EXIT_GAME_DIALOG) == null) {
                    FragmentLauncher.newInstance(
                        DialogConfig(
                            title = getString(R.string.title_dialog_setup_connection),
                            message = getString(R.string.text_dialog_already_imported),
                            blueButton = getString(R.string.common_button_close),
                            iconResId = R.drawable.app_ic_keys,
                            requestKey = EXIT_GAME_DIALOG,
                        )
                    ).show(childFragmentManager, EXIT_GAME_DIALOG)
                }
                is SetHandicapDialogAction -> {
                    // The current handicap is passed along. Results come back to the view model
                    // through the ENTER_HANDICAP_DIALOG_RESULT observer set in onViewCreated.
                    navigateIfCurrent(ShowEnterHandicapDialogAction(overlayState.skill.handicap))
                }
                OverlayDialog -> if (childFragmentManager.findFragmentByTag(EXIT_GAME_DIALOG) == null) {
                    FragmentLauncher.newInstance(
                        DialogConfig(
                            title = getString(R.string.title_dialog_title_country_version_mismatch),
                            message = getString(R.string.text_dialog_country_version_mismatch),
                            blueButton = getString(R.string.common_button_close),
                            iconResId = R.drawable.app_ic_keys,
                            requestKey = EXIT_GAME_DIALOG,
                        )
                    ).show(childFragmentManager, EXIT_GAME_DIALOG)
                }
            }

            // Copies the menu state into the cached flags before invalidation, so that
            // onPrepareOptionsMenu picks up the new values.
            state.menuState.let {
                isFavorite = it.isCogwheelBadgeVisible
                canEditHandicap = it.isCoachVisible
                isHandicapEnabled = it.hasUnseenAssignments
                canShowAction = it.isShareProfileVisible
            }
            invalidateActivityOptionsMenu()
        }
    }

    /**
     * Looks up each required child in turn and sets missingId before each lookup. The exception
     * then names the first view not found: if highlights_view is absent, its resource name is
     * reported and the later views are never searched.
     */
    override fun inflateBinding(inflater: LayoutInflater): FragmentPlayerProfileBinding {
        // Inflated without a parent, so the root's layout params are not resolved against a
        // container here.
        val view = inflater.inflate(R.layout.fragment_player_profile, null, false)
        // Id of the child currently looked up, reported if it is missing
        var missingId = R.id.assessment_view
        val assessmentView = ViewBindings.findChildViewById<ComposeView>(view, R.id.assessment_view)
        if (assessmentView != null) {
            missingId = R.id.complete_profile_view
            val completeProfileView = ViewBindings.findChildViewById<ComposeView>(view, R.id.complete_profile_view)
            if (completeProfileView != null) {
                missingId = R.id.highlights_view
                val highlightsView = ViewBindings.findChildViewById<ComposeView>(view, R.id.highlights_view)
                if (highlightsView != null) {
                    missingId = R.id.progression_view
                    val progressionView = ViewBindings.findChildViewById<ComposeView>(view, R.id.progression_view)
                    if (progressionView != null) {
                        missingId = R.id.header_view
                        val headerView = ViewBindings.findChildViewById<ComposeView>(view, R.id.header_view)
                        if (headerView != null) {
                            // The root must itself be a SwipeRefreshLayout, otherwise this cast
                            // throws. It is passed in two constructor positions.
                            val refreshLayout = view as SwipeRefreshLayout
                            missingId = R.id.session_recap_view
                            val sessionRecapView = ViewBindings.findChildViewById<ComposeView>(view, R.id.session_recap_view)
                            if (sessionRecapView != null) {
                                return FragmentPlayerProfileBinding(
                                    refreshLayout,
                                    assessmentView,
                                    completeProfileView,
                                    highlightsView,
                                    progressionView,
                                    headerView,
                                    refreshLayout,
                                    sessionRecapView
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Each effect maps to exactly one action. Most of them navigate through navigateIfCurrent with
     * a fixed navigation action.
     */
    override fun onEffect(effect: ProfileNavigationAction) {
        when (effect) {
            is ShowErrorDialogAction -> RequestHelpers.showErrorDialog(this, effect.error)
            GoToMyBag.INSTANCE -> navigateIfCurrent(ActionOnlyNavDirections(R.id.action_profile_to_nav_locker_room_main))
            OpenBagEffect -> navigateIfCurrent(ActionOnlyNavDirections(R.id.action_stats_to_myBag))
            OpenStatsEffect -> navigateIfCurrent(ActionOnlyNavDirections(R.id.action_stats_to_myStats))
            is GoToEditSkillLevelScreenAction -> navigateIfCurrent(
                ActionToProfileSelectSkillLevel(
                    getString(R.string.original_handicap_edit_text),
                    effect.skillLevelSkill.skillLevel
                )
            )
            OpenSkillEffect -> navigateIfCurrent(ActionOnlyNavDirections(R.id.action_profileFragment_to_handicap))
            OpenHandicapEffect -> navigateIfCurrent(ActionOnlyNavDirections(R.id.action_profile_to_ToBolHandicap))
            // The games list is opened filtered to GameMode.ASSESSMENT.
            OpenAssessmentEffect -> navigateIfCurrent(ActionMyStatsToNavGamesList(GameMode.ASSESSMENT))
            OpenRangesEffect -> navigateIfCurrent(ActionOnlyNavDirections(R.id.action_stats_to_myRanges))
            OpenSettingsEffect -> navigateIfCurrent(ActionOnlyNavDirections(R.id.action_stats_to_myBagSetting))
            OpenAllClubsEffect -> navigateIfCurrent(
                ActionProfileToNavAllClubsStatsOverview(getString(R.string.stats_label_allclubs1))
            )
            is ShareProfileAction -> RequestHelpers.shareText(this, effect.link)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The base initialize runs before the listeners and dialog callbacks are attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        addBackPressHandler()

        binding?.run {
            refreshLayout.setOnRefreshListener { onClickReloadProfile() }
            // Each composition is tied to the view tree's lifecycle, so it is disposed when the
            // fragment's view is destroyed, not merely detached.
            listOf(headerView, completeProfileView, progressionView, sessionRecapView, highlightsView, assessmentView)
                .forEach { element ->
                    element.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                }
        }

        // Wires the EXIT_GAME_DIALOG results to onTapExitGame: cancel reports false, the
        // confirming result reports true.
        DialogHelper.showConfirmDialogDefaults(
            this,
            requestKey = EXIT_GAME_DIALOG,
            cancelResult = { onTapExitGame(false) },
            resultCallback = { onTapExitGame(true) }
        )

        // Forwards the handicap dialog's result data to the view model.
        observeStateKey(ENTER_HANDICAP_DIALOG_RESULT) { data ->
            viewModel.onEnterHandicapResult(data)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.profile_menu, menu)
    }

    /**
     * Each handled item launches its view-model call in lifecycleScope and returns true without
     * waiting. Other ids return false so they can be handled elsewhere.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.menu_profile_get_help_button -> {
            lifecycleScope.launch { viewModel.onTapSetupHelp() }
            true
        }
        R.id.menu_profile_is_favorite_badge_button -> {
            lifecycleScope.launch { viewModel.onTapFavoriteBadge() }
            true
        }
        R.id.menu_profile_coach_button -> {
            lifecycleScope.launch { viewModel.onTapCoachButton() }
            true
        }
        else -> false
    }

    /**
     * Icons and visibility come only from the flags cached in dispatchState. For example,
     * isFavorite true picks assessment_ic_menu_badge and false picks app_ic_menu_badge_empty.
     * Items absent from the menu are skipped through the safe calls.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val iconFavId = when (isFavorite) {
            true -> R.drawable.assessment_ic_menu_badge
            false -> R.drawable.app_ic_menu_badge_empty
        }

        val iconHandId = when (isHandicapEnabled) {
            true -> R.drawable.app_ic_menu_badge_yellow_circle
            false -> R.drawable.app_ic_mpces_profile
        }

        menu.findItem(R.id.menu_profile_is_favorite_badge_button)?.setIcon(iconFavId)
        // The help item's visibility follows canEditHandicap, while its icon follows
        // isHandicapEnabled.
        menu.findItem(R.id.menu_profile_get_help_button)?.run {
            isVisible = canEditHandicap
            this.setIcon(iconHandId)
        }
        menu.findItem(R.id.menu_profile_coach_button)?.run {
            isVisible = canShowAction
        }
    }

    /**
     * User settings are reloaded every time the screen resumes, not only when it is first created.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            viewModel.loadUserSettings()
        }
    }

    /**
     * EXIT_GAME_DIALOG serves as both the fragment tag and the result request key.
     * ENTER_HANDICAP_DIALOG_RESULT is the key observed for handicap results.
     */
    private companion object {
        const val ENTER_HANDICAP_DIALOG_RESULT = "enter_handicap_dialog_result"
        const val EXIT_GAME_DIALOG = "show_generic_dialog"
    }
}
