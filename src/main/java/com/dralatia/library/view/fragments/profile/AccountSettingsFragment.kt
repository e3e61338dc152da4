/*
 * Builds the account settings screen from a set of rows and keeps their visibility in step with
 * the user's login types and stored preferences. onCreateView binds each required child view and
 * throws with the resource name of the first one absent. onViewCreated then obtains
 * ThirdPartyLoginViewModel, titles every row, wires its click handler and starts a coroutine in
 * lifecycleScope. updateVisibility runs from onResume and reads the view model's repository and
 * preferences to show or hide the password, GDO and revoke rows. It therefore depends on viewModel
 * having been assigned in onViewCreated, which the fragment lifecycle runs before onResume.
 */
package com.dralatia.library.view.fragments.profile

import app.dralatia.mappers.LoginType.EMAIL as PasswordLogin
import actions.ComposeAction
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.dialog.HiltFragment as Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch
import com.dralatia.library.enums.ThirdParty
import com.dralatia.library.view.customViews.GDOLayout
import dagger.hilt.android.AndroidEntryPoint
import layouts.AccountSettingsBinding
import app.account3.ThirdPartyLoginViewModel
import app.event.store.RowBinding
import app.profile.AccountSettingsClickListener
import app.profile.AccountSettingsFlowCoroutine
import java.util.Locale

@AndroidEntryPoint
class AccountSettingsFragment : Fragment() {
    /**
     * Assigned in onViewCreated; any read before that, including from updateVisibility, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ThirdPartyLoginViewModel

    /**
     * Set once onCreateView succeeds; every later use goes through ?.let, so a null binding turns
     * those steps into no-ops.
     */
    var ui: AccountSettingsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558493, container, false)
        // missingId is moved forward before each lookup, so the exception at the end names
        // whichever required child was the first not found.
        var missingId = 2131361849
        // Some children are only checked for presence and not kept; the binding is built from the
        // rows and the GDO layout alone.
        if (ViewBindings.findChildViewById<TextView>(view, 2131361849) != null) {
            missingId = 2131362240
            val logOutView = ViewBindings.findChildViewById<View>(view, 2131362240)
            if (logOutView != null) {
                val logOutRow = RowBinding.bind(logOutView)
                missingId = 2131362243
                if (ViewBindings.findChildViewById<View>(view, 2131362243) != null) {
                    missingId = 2131362303
                    val emailView = ViewBindings.findChildViewById<View>(view, 2131362303)
                    if (emailView != null) {
                        val emailRow = RowBinding.bind(emailView)
                        missingId = 2131362400
                        val gdoLayout = ViewBindings.findChildViewById<GDOLayout>(view, 2131362400)
                        if (gdoLayout != null) {
                            missingId = 2131362600
                            val gdoConnectView = ViewBindings.findChildViewById<View>(view, 2131362600)
                            if (gdoConnectView != null) {
                                val gdoConnectRow = RowBinding.bind(gdoConnectView)
                                missingId = 2131362624
                                val revokeView = ViewBindings.findChildViewById<View>(view, 2131362624)
                                if (revokeView != null) {
                                    val revokeRow = RowBinding.bind(revokeView)
                                    missingId = 2131362825
                                    val passwordView = ViewBindings.findChildViewById<View>(view, 2131362825)
                                    if (passwordView != null) {
                                        val passwordRow = RowBinding.bind(passwordView)
                                        missingId = 2131363201
                                        val gdoAccountView = ViewBindings.findChildViewById<View>(view, 2131363201)
                                        if (gdoAccountView != null) {
                                            val gdoAccountRow = RowBinding.bind(gdoAccountView)
                                            missingId = 2131363262
                                            if (ViewBindings.findChildViewById<TextView>(view, 2131363262) != null) {
                                                missingId = 2131363263
                                                if (ViewBindings.findChildViewById<View>(view, 2131363263) != null) {
                                                    // The inflated root must be a ConstraintLayout, or
                                                    // this cast throws ClassCastException.
                                                    val root = view as ConstraintLayout
                                                    ui = AccountSettingsBinding(
                                                        root,
                                                        logOutRow,
                                                        emailRow,
                                                        gdoLayout,
                                                        gdoConnectRow,
                                                        revokeRow,
                                                        passwordRow,
                                                        gdoAccountRow,
                                                        6
                                                    )
                                                    return root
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
        // Reached only when one of the lookups above returned null; missingId then still holds the
        // ID set just before that failed lookup.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on every resume, so the rows pick up login types or preferences that changed
        // while the fragment was paused.
        updateVisibility()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to this fragment's own ViewModelStore, so the instance is kept across
        // configuration changes and is not shared with other fragments.
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
            .get(ThirdPartyLoginViewModel::class)

        ui?.let { ui ->
            val (hasEmailAction, emailAction) = if (viewModel.canChangeEmail) {
                true to ChangeEmailRowAction(this)
            } else {
                false to null
            }
            val email = ui.emailRow
            // When the view model does not allow an email change, the row still gets a
            // ComposeAction, but with a null action, and the edit icon is hidden through
            // hasEmailAction.
            email.setupRow(2132017778, null, ComposeAction(emailAction, 1))
            // If email() returns null, the TextView shows empty text.
            email.value.text = viewModel.userRepository.account.email()
            email.editIcon.isVisible = hasEmailAction

            // The remaining rows share one listener class and are told apart by its integer
            // argument; only the log-out row passes a tint color.
            ui.passwordRow.setupRow(2132017356, null, AccountSettingsClickListener(this, 0))
            ui.gdoConnectRow.setupRow(2132018066, null, AccountSettingsClickListener(this, 1))
            ui.gdoAccountRow.setupRow(2132017935, null, AccountSettingsClickListener(this, 2))
            ui.revokeRow.setupRow(2132018076, null, AccountSettingsClickListener(this, 3))
            ui.logOutRow.setupRow(2132017749, 2131100493, AccountSettingsClickListener(this, 4))
        }

        // Runs in the fragment's lifecycleScope, which is cancelled when the fragment is
        // destroyed, not when its view is.
        lifecycleScope.launch(block = AccountSettingsFlowCoroutine(this))
    }

    /**
     * A member extension, so getString and resources resolve through this fragment and need it to
     * be attached. It sets the title, applies a tint only when one is given, hides the row's arrow
     * and makes the whole row clickable.
     */
    fun RowBinding.setupRow(
        @StringRes title: Int,
        @ColorRes tint: Int?,
        button: (View) -> Unit,
    ) {
        val titleView = this.title
        titleView.text = getString(title)
        if (tint != null) {
            // Passing a null theme resolves the color without theme attributes.
            titleView.setTextColor(resources.getColor(tint, null))
        }
        arrow.isVisible = false
        root.setOnClickListener(button)
    }

    fun updateVisibility() {
        ui?.let { ui ->
            val thirdPartyLogin = viewModel.userRepository.loginTypes().contains(ThirdParty.GDO)
            val preferences = viewModel.appPreferences.storage.preferences
            // A missing "gdo" key counts as disabled.
            val gdoEnabled = preferences.getBoolean("gdo", false)
            // The GDO rows are only offered when GDO is enabled and the system language is Japanese
            val isJapaneseGdo = if (gdoEnabled) {
                // Reads the device-wide system configuration rather than the app's own, and only
                // its first, most preferred locale.
                val locale = Resources.getSystem().configuration.locales[0]
                locale.language == Locale.JAPANESE.language
            } else {
                false
            }
            ui.passwordRow.root.isVisible = viewModel.userRepository.loginTypes().contains(PasswordLogin)
            // For example, with "gdo" true, a "ja" system language and a GDO login type, the
            // account row shows and the connect row hides; without the GDO login type the two
            // swap, and with either condition false both stay hidden.
            ui.gdoConnectRow.root.isVisible = isJapaneseGdo && !thirdPartyLogin
            ui.gdoAccountRow.root.isVisible = isJapaneseGdo && thirdPartyLogin
            // The revoke row shows if at least one login type is in revocableLoginTypes; an empty
            // list of login types hides it.
            ui.revokeRow.root.isVisible = viewModel.userRepository.loginTypes()
                .any { it in ThirdPartyLoginViewModel.revocableLoginTypes }
        }
    }
}
