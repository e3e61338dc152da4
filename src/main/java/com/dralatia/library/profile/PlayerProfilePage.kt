package com.dralatia.library.profile

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.profile3.OverlayDismissed
import app.profile3.RangeSessionClicked
import app.profile3.RefreshRequested
import app.ui7.DialogHelper
import app.ui7.DialogHelper.showConfirmDialog

/*
 * What PlayerProfileFragment calls on itself and its helpers that no file declares: its taps as
 * its view model's intents, and the helper calls in the form the page makes them.
 */

/** The page's first load, once its view model is there, and its menu (settings, coach, share) in the action bar. */
internal fun PlayerProfileFragment.initialize() {
    setHasOptionsMenu(true)
    viewModel.launchBackgroundTasks()
}

/** Pull to refresh. */
internal fun PlayerProfileFragment.onClickReloadProfile() {
    viewModel.onAction(RefreshRequested)
    (requireView() as androidx.swiperefreshlayout.widget.SwipeRefreshLayout).isRefreshing = false
}

/** The last visit's card. */
internal fun PlayerProfileFragment.onClickSessionRecap() = viewModel.onAction(RangeSessionClicked)

/** An overlay's dialog closed (confirmed or not): the overlay goes. */
internal fun PlayerProfileFragment.onTapExitGame(confirmed: Boolean) = viewModel.onAction(OverlayDismissed)

/** Navigates only while the page shown still has [directions]' action (not after a first tap left it). */
internal fun PlayerProfileFragment.navigateIfCurrent(directions: NavDirections) {
    val navController = findNavController()
    if (navController.currentDestination?.getAction(directions.actionId) != null) navController.navigate(directions)
}

/** The confirm dialog's answers under [requestKey]: cancel or confirm. */
internal fun DialogHelper.showConfirmDialogDefaults(fragment: Fragment, requestKey: String, cancelResult: () -> Unit, resultCallback: () -> Unit) =
    fragment.showConfirmDialog(requestKey, onBlueButton = resultCallback, onCancel = cancelResult)
