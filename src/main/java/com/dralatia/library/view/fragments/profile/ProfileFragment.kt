/*
 * Profile screen on an MVI fragment: onViewCreated wires the fixed rows, the links and the log-out
 * button through setupRow and click listeners, render redraws the screen from each ProfileState,
 * and handleEffect carries out one-off effects. A positive "LogOutKey" dialog result sends
 * StartSession to the view model. A GoToAppAuthEndSession effect becomes an end-session intent
 * whose result goes to ProfileResultHandler. The AuthorizationService is created lazily on first
 * use and disposed in onDestroy only if it was created. The language and units labels are filled
 * in on view creation and again on each "EditProfileResult".
 */
package com.dralatia.library.view.fragments.profile

import account.AccountSection
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.clubs.ui.LanguageChangeContract
import com.dralatia.library.view.activities.LauncherActivity
import com.dralatia.library.view.helpers.DistanceType
import compose.EditProfile
import app.event.store.RowBinding
import app.databinding.ScrollFormBinding
import app.events3.ScreenActionEvent
import app.wifi.RequestHelpers
import app.wifi.RequestHelpers.Companion.openContactUs
import locale.Language
import app.mvi.EffectMviFragment
import net.openid.appauth.AuthorizationService
import app.ui7.DialogHelper
import viewmodel.AccountMenuNone
import app.account3.ErrorMarker
import app.account3.ErrorState
import app.account3.GoToAppAuthEndSession
import app.account3.KeycloakAccount
import app.account3.LinkResultMarker
import app.account3.ProfileState
import app.account3.SessionViewModel as ProfileViewModel
import app.account3.StartSession
import app.profile.ProfileClickListener
import app.profile.ProfileResultHandler
import viewmodel.RestartApp

class ProfileFragment : EffectMviFragment<ScrollFormBinding, ProfileViewModel, ProfileState, ErrorMarker, LinkResultMarker>() {

    /**
     * Result launchers are registered as fields because registerForActivityResult must be called
     * before the fragment is started.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    /**
     * Kept as a separate Lazy so onDestroy can test isInitialized without creating a service just
     * to dispose it; because of requireContext, first use must come after the fragment is
     * attached.
     */
    private val authServiceLazy = lazy { AuthorizationService(requireContext()) }
    private val authService by authServiceLazy

    private val endSessionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { ProfileResultHandler(this, 1).onActivityResult(it) }

    /** The language page; a changed language builds the screen again in it (ProfileResultHandler's kind 0). */
    private val languageLauncher = registerForActivityResult(LanguageChangeContract) { ProfileResultHandler(this, 0).onActivityResult(it) }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up button behaves like Back; other items return false so other handlers can take
        // them.
        return if (item.itemId == android.R.id.home) {
            requireActivity().onBackPressed()
            true
        } else {
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.tracker.track(ScreenActionEvent(9))

        val binding = binding ?: return

        val settingsRow = binding.settingsRow
        setupRow(settingsRow, 2132017775, 2131231345) { openAccountSettings() }
        // The badge is hidden only when the repository holds exactly as many items as
        // AccountSection.empty; any other count, larger or smaller, shows it.
        settingsRow.badgeIcon.visibility =
            if (viewModel.repository.items.size == AccountSection.empty.count()) View.GONE else View.VISIBLE

        setupRow(binding.editProfileRow, 2132017186, 2131231327) { openEditProfile() }

        // Disposes the composition when the view leaves the window, so EditProfile content set in
        // render does not outlive the view.
        binding.accountComposeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
        )

        val communicationsRow = binding.communicationsRow
        setupRow(communicationsRow, 2132018532, 2131231267) { openReceiveCommunications() }
        // A missing preference defaults to false, so the badge shows until
        // "receive_communications_opened" is stored as true.
        communicationsRow.badgeIcon.visibility =
            if (viewModel.repository.settings.preferences.getBoolean("receive_communications_opened", false)) {
                View.GONE
            } else {
                View.VISIBLE
            }

        setupRow(binding.languageRow, 2132018054, 2131231338) { languageLauncher.launch(Unit) }

        setupRow(binding.unitsRow, 2132018897, 2131231348) { openUnits() }

        // Feedback goes to the contact page, where Home's send-feedback dialog leads (goToFeedbackKey).
        setupRow(binding.feedbackRow, 2132017903, 2131231281) { openContactUs() }

        // The row carries the contact page's title (2132017439, ContactUsActivity's header): it opens that page.
        setupRow(binding.connectionsRow, 2132017439, 2131231332) { openContactUs() }

        binding.version.text = getString(2132018914, "3.45.30 (10699)")

        val termsAndConditions = binding.termsAndConditions
        RequestHelpers.applyLinkStyle(termsAndConditions)
        termsAndConditions.setOnClickListener {
            ProfileClickListener(this, 1).onClick(it)
        }

        val privacy = binding.privacy
        RequestHelpers.applyLinkStyle(privacy)
        privacy.setOnClickListener {
            ProfileClickListener(this, 0).onClick(it)
        }

        // The kinds 1, 0 and 2 passed to ProfileClickListener select its behaviour for terms,
        // privacy and log-out respectively.
        binding.logOutButton.setOnClickListener(ProfileClickListener(this, 2))

        // A positive result from the dialog registered under "LogOutKey" dispatches StartSession
        // to the view model.
        DialogHelper.setPositiveResultListener(this, "LogOutKey", { viewModel.onAction(StartSession) })

        updateSelectionLabels()

        // The labels are set once now and recomputed whenever "EditProfileResult" is observed.
        RequestHelpers.observeStateKey(this, "EditProfileResult") {
            updateSelectionLabels()
        }
    }

    override fun onDestroy() {
        if (authServiceLazy.isInitialized()) {
            authService.dispose()
        }
        super.onDestroy()
    }

    override fun getViewModelClass(): Class<*> = ProfileViewModel::class.java

    override suspend fun render(state: ProfileState) {
        // Loading is applied before the binding check, so it is updated even when the view is
        // gone.
        RequestHelpers.setLoading(this, state.loading, null)

        val binding = binding ?: return
        val editProfileRow = binding.editProfileRow
        val accountComposeView = binding.accountComposeView
        // Exactly one of the account composable and the edit-profile row is visible:
        // KeycloakAccount shows EditProfile with the account's email, and AccountMenuNone shows
        // the plain row.
        when (val accountMenu = state.accountSettingsMenu) {
            is KeycloakAccount -> {
                val name = accountMenu.email
                accountComposeView.setContent {
                    EditProfile(name)
                }
                accountComposeView.visibility = View.VISIBLE
                editProfileRow.root.visibility = View.GONE
            }

            AccountMenuNone -> {
                accountComposeView.visibility = View.GONE
                editProfileRow.root.visibility = View.VISIBLE
            }
        }

        val gameVersion = state.gameVersion
        // A null gameVersion passes null to setTextOrHide instead of a formatted string.
        val text = if (gameVersion != null) getString(2132017929, gameVersion) else null
        RequestHelpers.setTextOrHide(binding.messageText, text)
    }

    override fun handleEffect(effect: LinkResultMarker) {
        when (effect) {
            is ErrorState -> {
                RequestHelpers.showError(this, effect.error)
            }

            is GoToAppAuthEndSession -> {
                // The request carried by the effect becomes an AppAuth end-session intent, and
                // endSessionLauncher routes its result to ProfileResultHandler kind 1.
                val intent = authService.getEndSessionRequestIntent(effect.request)
                endSessionLauncher.launch(intent)
            }

            RestartApp -> {
                val activity = requireActivity()
                startActivity(Intent(activity, LauncherActivity::class.java))
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity, leaving the newly started LauncherActivity.
                activity.finishAffinity()
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ScrollFormBinding {
        return ScrollFormBinding.inflate(inflater, null, false)
    }

    private fun setupRow(row: RowBinding, titleRes: Int, iconRes: Int, onClick: () -> Unit) {
        row.titleText.text = getString(titleRes)
        row.icon.setImageResource(iconRes)
        row.root.setOnClickListener { onClick() }
    }

    private fun updateSelectionLabels() {
        val binding = binding ?: return

        val languageSelection = binding.languageRow.selection
        // Maps the stored language code to its label; a code not listed gives null and so an empty
        // label.
        val languageRes = when (viewModel.repository.settings.language) {
            Language.English_US.code -> 2132017795
            Language.Espanol.code -> 2132018668
            Language.Japanese.code -> 2132018024
            Language.Korean.code -> 2132018032
            Language.French.code -> 2132017917
            Language.German.code -> 2132017938
            Language.Swedish.code -> 2132018686
            else -> null
        }
        languageSelection.text = languageRes?.let { getString(it) } ?: ""

        val unitsSelection = binding.unitsRow.selection
        val distanceRes = when (viewModel.repository.distanceType) {
            DistanceType.METRIC -> 2132018086
            DistanceType.YARDS_FEET_INCHES -> 2132018941
            DistanceType.YARDS -> 2132018940
        }
        val distanceText = getString(distanceRes)

        // Matched by ordinal, so reordering the speed unit constants changes the labels; an
        // ordinal above 2 throws NoWhenBranchMatchedException.
        val speedRes = when (viewModel.repository.speedUnit.ordinal) {
            0 -> 2132018207
            1 -> 2132018208
            2 -> 2132018033
            else -> throw NoWhenBranchMatchedException()
        }
        val speedText = getString(speedRes)

        // The distance and speed labels are joined with a bullet, as "<distance> • <speed>".
        unitsSelection.text = "$distanceText \u2022 $speedText"
    }
}
