package com.dralatia.library.view.fragments.profile.editprofile

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.account2.IdleState2
import app.account2.WelcomeState
import app.dialog.DialogConfig
import app.databinding.ProfileFormBinding
import app.form.InputConfiguration
import app.form.StringTitledIcon
import app.mvi.UiEffect
import app.player.DemographicsViewModel
import app.player.DismissEffect
import app.player.LeaveEditEffect
import app.player.PlayerIntent
import app.player.SetBirthYear
import app.player.ShowNetworkErrorDialog2
import app.completeprofile.GenderCheckedListener
import app.profile2.IsErrorStateRadioButton
import app.profile2.PlayerInfoAction
import app.profile2.PlayerInfoClickListener
import app.profile2.PlayerInfoFragmentBase
import app.profile2.playerInfoOtherCoroutine
import app.profile2.playerNameCoroutine
import app.ui7.DialogHelper.showConfirmDialog
import app.ui7.FragmentLauncher
import app.ui5.ValidationStateError
import app.wifi.RequestHelpers
import app.wifi.RequestHelpers.Companion.withTheme
import com.dralatia.library.R
import com.dralatia.library.view.fragments.onboarding.completeprofile.uiState
import com.dralatia.library.view.customViews.ErrorStateRadioButton
import com.dralatia.library.view.customViews.GenderRadioGroup
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Edit profile's player info, which no file declared (written from its callers: its Hilt base
 * PlayerInfoFragmentBase, the callbacks of app.profile2 and GenderCheckedListener's case for it, which it sets):
 * the birth-year-and-gender form of the profile completion on DemographicsViewModel. The typed year
 * is sent as it changes, and with the keyboard's action; save (PlayerInfoClickListener) has the view model store both on the profile
 * and leave. Cancel and the back key (CallbackDispatcher's case 23, taken in place) leave, or with a
 * field changed ask first (DismissEffect): the dialog's save or quit are PlayerInfoAction's cases.
 */
class ProfileEditPlayerInfoFragment : PlayerInfoFragmentBase<ProfileFormBinding, DemographicsViewModel,
        WelcomeState, PlayerIntent, UiEffect>() {

    override fun getTargetClass(): Class<DemographicsViewModel> = DemographicsViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater): ProfileFormBinding =
        ProfileFormBinding.inflate(inflater.withTheme(R.style.Theme_Dralatia))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            inputField.setConfiguration(
                InputConfiguration(
                    getString(R.string.player_name_input_hint),
                    InputType.TYPE_CLASS_NUMBER,
                    listOf(StringTitledIcon(getString(R.string.player_info_input_error))),
                    maxLength = 4,
                    shouldShowIcon = false
                )
            )
            avatarImage.isGone = true
            genderGroup.setOnCheckedChangeListener(GenderCheckedListener(this@ProfileEditPlayerInfoFragment, 1))
            inputField.textStateFlow.onEach { sendIntent(SetBirthYear(it)) }.launchIn(lifecycleScope)
            // The keyboard's action sends the year and closes the keyboard.
            inputField.input.setOnEditorActionListener { _, _, _ ->
                lifecycleScope.launch { playerNameCoroutine(this@ProfileEditPlayerInfoFragment, inputField) }
                true
            }
            cancelButton.setOnClickListener { leave() }
            submitButton.text = getString(R.string.save)
            submitButton.setOnClickListener(PlayerInfoClickListener(this@ProfileEditPlayerInfoFragment, 1))
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { leave() }
        showConfirmDialog(UNSAVED_CHANGES_KEY, { PlayerInfoAction(this, 0).invoke() }, { PlayerInfoAction(this, 1).invoke() })
    }

    private fun leave() {
        lifecycleScope.launch { playerInfoOtherCoroutine(this@ProfileEditPlayerInfoFragment) }
    }

    override suspend fun dispatchState(state: WelcomeState) {
        if (state !is IdleState2) return
        binding.run {
            state.birthYear.value?.year?.toString()?.let { inputField.text = it }
            // The year's check shows in its field, as the completion's form shows it (a broken rule's message).
            inputField.setState(state.birthYear.validation.uiState())
            // A gender that failed its check marks each gender button.
            genderGroup.children.filter { IsErrorStateRadioButton.INSTANCE.invoke(it) as Boolean }
                .forEach { (it as ErrorStateRadioButton).error = state.gender.validation is ValidationStateError }
            GenderRadioGroup.buttonIdOrNull(state.gender.value)?.takeIf { it != genderGroup.checkedRadioButtonId }?.let { genderGroup.check(it) }
            feedbackView.setLeaderboardGroups(state.leaderboardGroups)
            submitButton.isActivated = !state.isTerminal()
        }
    }

    override fun onEffect(effect: UiEffect) {
        when (effect) {
            is LeaveEditEffect -> navigateOnResult(effect.updated)
            is DismissEffect -> FragmentLauncher.newInstance(
                DialogConfig(getString(R.string.are_you_sure), getString(R.string.profile_complete_quit_alert_message),
                    getString(R.string.save), whiteButton = getString(R.string.player_info_quit), requestKey = UNSAVED_CHANGES_KEY)
            ).show(childFragmentManager, UNSAVED_CHANGES_KEY)
            is ShowNetworkErrorDialog2 -> RequestHelpers.showErrorDialog(this, effect.error)
        }
    }

    /** Leaves the page; [updated] says whether the player info was saved. */
    fun navigateOnResult(updated: Boolean) {
        findNavController().popBackStack()
    }

    private companion object {
        const val UNSAVED_CHANGES_KEY = "player_info_unsaved_changes"
    }
}
