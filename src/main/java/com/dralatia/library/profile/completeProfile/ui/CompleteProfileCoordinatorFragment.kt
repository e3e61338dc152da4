/*
 * Runs a multi-step profile-completion flow inside a nested navigation container. The view model's
 * state sets the step bar, the overlay (progress spinner or quit dialog) and whether the share
 * menu item shows. One-off effects build the nested graph from a chosen start step, open step
 * dialogs, leave the flow or show errors. profileCompleted carries the last share-visibility value
 * from dispatchState to onPrepareOptionsMenu, and the menu is rebuilt only when that value
 * changes. onViewCreated registers the fragment-result listeners, the toolbar and the quit-dialog
 * callbacks.
 */
package com.dralatia.library.profile.completeProfile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.dralatia.library.R
import app.completeprofile2.ClubItem as BallNavigationState
import app.completeprofile2.CompleteProfileCoordinatorState
import app.completeprofile2.ServiceContainer as CompleteProfileEffect
import app.completeprofile2.CompleteProfileAction as CompleteProfileIntent
import app.completeprofile2.OverlayState as CompleteProfileOverlay
import app.completeprofile2.CompleteProfileCoordinator as CompleteProfileViewModel
import app.completeprofile2.ClubSpec as DialogNavigation
import app.completeprofile2.Selection as DialogTarget
import app.completeprofile2.NavigationEvent as NavEffect
import app.completeprofile2.SetupNavGraph
import app.completeprofile2.ShowErrorDialog
import app.completeprofile2.Selection as StartStep
import app.databinding.NavigationBarBinding
import extensions.invalidateMenu
import extensions.setupToolbar
import extensions.showErrorDialog
import extensions.showProgress
import app.profile4.CompleteProfileStepListener as NavDestinationChangedListener
import app.mvi.UiEffect
import app.mvi.ViewState
import app.profile4.CompleteProfileBaseFragment
import app.profile4.ProfileCoordinatorLauncher
import app.profile4.ResultListener
import uikit.addShareMenuItem
import dialogs.buildQuitDialog
import uikit.showConfirmDialog
import app.profile4.CompleteProfileUpAction as Thunk

class CompleteProfileCoordinatorFragment : CompleteProfileBaseFragment<NavigationBarBinding, CompleteProfileViewModel, CompleteProfileCoordinatorState, CompleteProfileIntent, CompleteProfileEffect>() {

    /**
     * Mirrors state.showSkillLevelInfo for onPrepareOptionsMenu. It starts false, so the share
     * item stays hidden until a state sets it true.
     */
    private var profileCompleted: Boolean = false

    /* ---------------- Binding lifecycle ---------------- */

    override fun inflateBinding(inflater: LayoutInflater): NavigationBarBinding =
        NavigationBarBinding.inflate(inflater)

    /**
     * The binding stays set (its base holds it as lateinit); states and effects stop with the view's
     * lifecycle.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /* ---------------- ViewModel ---------------- */

    override fun getTargetClass(): Class<CompleteProfileViewModel> =
        CompleteProfileViewModel::class.java


    /* ---------------- State & effects ---------------- */

    override suspend fun dispatchState(state: CompleteProfileCoordinatorState) {
        val screenState = state as CompleteProfileCoordinatorState

        val nav = screenState.ballNavigationState
        binding?.navigationBar?.apply {
            // Hidden hides the bar. Any other value is cast to Visible, so the state must hold one
            // of these two kinds.
            if (nav == BallNavigationState.Hidden) {
                visibility = View.GONE
            } else {
                val visible = nav as BallNavigationState.Visible
                visibility = View.VISIBLE
                // Size and step are copied straight from the Visible state onto the bar.
                size = visible.size
                step = visible.step
            }
        }

        when (screenState.overlayState) {
            CompleteProfileOverlay.IDLE -> showProgress(false, null)
            CompleteProfileOverlay.LOADING -> showProgress(true, null)
            CompleteProfileOverlay.SHOW_QUIT_DIALOG ->
                buildQuitDialog(
                    R.string.are_you_sure,
                    R.string.profile_complete_quit_alert_message,
                    this,
                ).show(childFragmentManager, null)
        }

        val prevShow = profileCompleted
        val showInfo = screenState.showSkillLevelInfo
        // Comparing with the stored value keeps the menu from being rebuilt on every state. For
        // example, true after false stores true and calls invalidateMenu, which makes
        // onPrepareOptionsMenu show the share item. A repeated true does nothing.
        if (showInfo != prevShow) {
            profileCompleted = showInfo
            invalidateMenu()
        }
    }

    override fun onEffect(effect: CompleteProfileEffect) {
        val action = effect as CompleteProfileEffect
        when (action) {

            is SetupNavGraph -> {
                // The start step picks the start destination of the nested graph, and each of the
                // three steps has its own fragment.
                val graphId = when (action.startStep) {
                    StartStep.BIRTH_YEAR_AND_GENDER -> R.id.accountSetupFragment
                    StartStep.SKILL   -> R.id.skillLevelFragment
                    StartStep.STANCE -> R.id.stanceFragment
                }
                // Uses the nested container's controller, not this fragment's own. Nothing happens
                // while the binding is null.
                binding?.fragmentContainer?.let { containerView ->
                    val componentNavController = containerView.findNavController()
                    val graph = componentNavController.navInflater
                        .inflate(R.xml.profile_complete_fragment_graph)
                    // The start destination must be set before setGraph, because setGraph
                    // navigates to the graph's start destination at once.
                    graph.setStartDestination(graphId)
                    componentNavController.setGraph(graph, null)
                    // A destination listener is added each time a SetupNavGraph effect arrives.
                    componentNavController.addOnDestinationChangedListener(
                        NavDestinationChangedListener(2, this)
                    )
                }
            }

            is DialogNavigation -> {
                // Each dialog target maps to an action in the nested graph, which is navigated
                // without arguments or options.
                val actionId = when (action.target) {
                    DialogTarget.SKILL -> R.id.openSkillLevelDialog
                    DialogTarget.STANCE -> R.id.openLeftHandedRightHandedDialog
                    DialogTarget.BIRTH_YEAR_AND_GENDER -> R.id.openAccountSetupVideo
                }
                binding?.let { bind ->
                    val nc = bind.fragmentContainer.findNavController()
                    nc.navigate(actionId, null, null)
                }
            }

            // FINISHED uses this fragment's outer controller and forwards this fragment's own
            // arguments to the next graph. It is skipped when there is no binding.
            NavEffect.FINISHED -> {
                if (binding != null) {
                    findNavController().navigate(R.id.action_to_connected_account_edit_dialog_graph, arguments, null)
                }
            }
            is ShowErrorDialog -> showErrorDialog(action.error)
            // EXIT pops this fragment off the outer back stack.
            NavEffect.EXIT -> findNavController().popBackStack()
        }
    }

    /* ---------------- UI hooks ---------------- */

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        addShareMenuItem(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Runs after invalidateMenu in dispatchState, so visibility follows the latest
        // profileCompleted value.
        menu.findItem(MENU_SHARE).isVisible = profileCompleted
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Share opens inside the nested container rather than the outer graph.
        if (item.itemId == MENU_SHARE) {
            binding?.fragmentContainer?.findNavController()?.navigate(R.id.share_swing_fragment, null, null)
        }
        // Returns true for every item, so each selection counts as handled here.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 1. Enable the options menu
        setHasOptionsMenu(true)

        // 2. Register fragment-result listeners
        activity?.supportFragmentManager?.let { fm ->
            fm.setFragmentResultListener("stance_request_key", viewLifecycleOwner, ResultListener(this, 0))
            // These listeners live on the activity's fragment manager, so results set there by
            // other screens reach this fragment. Binding them to viewLifecycleOwner removes them
            // when the view is destroyed.
            fm.setFragmentResultListener("select_skill_request_key", viewLifecycleOwner, ResultListener(this, 1))
            fm.setFragmentResultListener("enter_handicap_request_key", viewLifecycleOwner, ResultListener(this, 2))
            fm.setFragmentResultListener("edit_player_info_request_key", viewLifecycleOwner, ResultListener(this, 3))
        }

        // 3. Configure toolbar
        setupToolbar(Thunk(this, 19))

        // 4. Finally, set up the dialog listener
        showConfirmDialog(
            dialogConfigKey = "quit_create_profile",
            onConfirm = ProfileCoordinatorLauncher(this, 0),
            onSkip = ProfileCoordinatorLauncher(this, 1),
            onCancel = ProfileCoordinatorLauncher(this, 2),
        )
    }

    private companion object {
        /**
         * Item id that both onPrepareOptionsMenu and onOptionsItemSelected match against.
         */
        const val MENU_SHARE: Int = 1
    }
}
