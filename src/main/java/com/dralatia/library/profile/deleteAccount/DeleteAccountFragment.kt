/*
 * Hosts a single-button account screen whose state drives a progress overlay and two confirm
 * dialogs, one for deleting the account and one for logging out. Each dialog is shown under its
 * own key and answered through showConfirmDialog callbacks registered with that same key. Effects
 * pop back after deletion, restart at LauncherActivity on Error, or show an error dialog. The view
 * model comes from this fragment's own store, and onDestroy clears that store unless the activity
 * is changing configuration.
 */
package com.dralatia.library.profile.deleteAccount

import app.account4.DeleteAccountButtonClick as ViewClickListener
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.dralatia.library.R
import com.dralatia.library.view.activities.LauncherActivity
import app.dialog.DialogConfig
import app.databinding.SingleButtonBinding
import app.account4.DeleteAccountEffect
import app.account4.DeleteAccountEffectType
import app.account4.DeleteAccountFragmentBase
import app.account4.DeleteAccountIntent
import app.account4.DeleteAccountDialogAnswer as DeleteAccountLauncher
import deleteaccount.DeleteAccountOverlay
import app.account4.DeleteAccountState
import app.account4.DeleteAccountViewModel
import deleteaccount.ShowErrorDialog
import extensions.addBackPressHandler
import extensions.setupToolbar
import extensions.showErrorDialog
import extensions.showProgress
import app.mvi.UiEffect
import app.mvi.ViewState
import app.ui7.FragmentLauncher
import uikit.showConfirmDialog
import app.account4.DeleteAccountUp as Thunk

class DeleteAccountFragment : DeleteAccountFragmentBase<SingleButtonBinding, DeleteAccountViewModel, DeleteAccountState, DeleteAccountIntent, DeleteAccountEffect>() {

    /* ───────────── view-binding ───────────── */
    override fun inflateBinding(inflater: LayoutInflater) = SingleButtonBinding.inflate(inflater)
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Clears this fragment's ViewModels only while it is still attached to an activity that is
     * not changing configurations.
     */
    override fun onDestroy() {
        if (activity?.isChangingConfigurations == false) viewModelStore.clear()
        super.onDestroy()
    }

    /* ───────────── ViewModel ───────────── */
    override fun getTargetClass(): Class<DeleteAccountViewModel> =
        DeleteAccountViewModel::class.java

    override suspend fun dispatchState(state: ViewState) {
        // Only DeleteAccountState is handled, and nothing is drawn while the binding is null.
        val screenState = state as DeleteAccountState
        binding?.run {
            when (screenState.overlayState) {
                DeleteAccountOverlay.NONE -> showProgress(false, null)
                DeleteAccountOverlay.LOADING -> showProgress(true, null)
                // Checking the tag first keeps repeated DELETE_CONFIRM states from stacking a
                // second dialog while one is showing. The progress overlay is left as it was.
                DeleteAccountOverlay.DELETE_CONFIRM -> if (childFragmentManager.findFragmentByTag(DELETE_DIALOG_KEY) == null) {
                    // requestKey matches the tag and the key registered in onViewCreated, so the
                    // dialog's answer reaches the delete callbacks.
                    FragmentLauncher.createDialog(DialogConfig(
                        title = getString(R.string.delete_account_confirm_warning),
                        message = getString(R.string.delete_account_confirm_warning_message),
                        blueButton = getString(R.string.delete_account_confirm_text),
                        whiteButton = getString(R.string.no_cancel),
                        iconResId = R.drawable.ic_baseline_edit_24,
                        requestKey = DELETE_DIALOG_KEY,
                    )).show(childFragmentManager, DELETE_DIALOG_KEY)
                }

                DeleteAccountOverlay.LOGOUT_CONFIRM -> {
                    // Progress is hidden before the logout dialog appears.
                    showProgress(false, null)
                    if (childFragmentManager.findFragmentByTag(LOGOUT_DIALOG_KEY) == null) FragmentLauncher.createDialog(DialogConfig(
                        title = getString(R.string.logout),
                        message = getString(R.string.logout_warning) + "\n\n" +
                                getString(R.string.logout_note) + "\n\n" +
                                getString(R.string.logout_data_info),
                        blueButton = getString(R.string.yes_do_it),
                        iconResId = R.drawable.logout_dialog_icon,
                        requestKey = LOGOUT_DIALOG_KEY,
                    )).show(childFragmentManager, LOGOUT_DIALOG_KEY)
                }
            }
        }
    }

    /* ───────────── one-off effects ───────────── */
    override fun onEffect(effect: UiEffect) {
        when (val action = effect as DeleteAccountEffect) {
            // Deleted pops this screen. Error starts LauncherActivity and then finishes this
            // activity together with the activities below it that share its affinity.
            DeleteAccountEffectType.Deleted -> findNavController().popBackStack()
            DeleteAccountEffectType.Error -> {
                startActivity(Intent(requireActivity(), LauncherActivity::class.java))
                requireActivity().finishAffinity()
            }
            is ShowErrorDialog -> showErrorDialog(action.error)
        }
    }

    /* ───────────── UI lifecycle ───────────── */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The view model is taken from this fragment's own store, so it lasts until onDestroy
        // clears that store.
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        ).get(DeleteAccountViewModel::class)
        addBackPressHandler()

        binding?.let { bind ->
            setupToolbar(Thunk(this, 23))
            bind.button.setOnClickListener(ViewClickListener(14,this ))
        }

        // Subscribe to the confirm dialog result:
        showConfirmDialog(
            dialogConfigKey = DELETE_DIALOG_KEY,
            onConfirm = DeleteAccountLauncher(this, 0),
            onSkip = DeleteAccountLauncher(this, 1)
        )
        // The logout dialog registers only a confirm callback, matching its single button.
        showConfirmDialog(
            dialogConfigKey = LOGOUT_DIALOG_KEY,
            onConfirm = DeleteAccountLauncher(this, 2),
        )
    }

    private companion object {
        /**
         * Each key serves three roles: the dialog tag, the DialogConfig requestKey and the
         * showConfirmDialog key.
         */
        const val DELETE_DIALOG_KEY = "delete_account"
        const val LOGOUT_DIALOG_KEY = "logout_user"
    }
}
