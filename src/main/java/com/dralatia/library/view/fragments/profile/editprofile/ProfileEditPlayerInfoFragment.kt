package com.dralatia.library.view.fragments.profile.editprofile

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.account2.IdleState2
import app.account2.WelcomeState
import app.databinding.ProfileFormBinding
import app.form.InputConfiguration
import app.form.StringTitledIcon
import app.mvi.UiEffect
import app.player.DemographicsViewModel
import app.player.LeaveEditEffect
import app.player.PlayerIntent
import app.player.ShowNetworkErrorDialog2
import app.profile2.PlayerInfoFragmentBase
import app.profile2.genderSelectCoroutine
import app.profile2.playerInfoNoneCoroutine
import app.profile2.playerNameCoroutine
import app.wifi.RequestHelpers
import app.wifi.RequestHelpers.Companion.hideKeyboard
import app.wifi.RequestHelpers.Companion.withTheme
import com.dralatia.library.R
import com.dralatia.library.view.customViews.GenderRadioGroup
import kotlinx.coroutines.launch

/**
 * Edit profile's player info, which no file declared (written from its callers: its Hilt base
 * PlayerInfoFragmentBase, the callbacks of app.profile2 and GenderCheckedListener's case for it):
 * the birth-year-and-gender form of the profile completion on DemographicsViewModel. Save sends
 * the typed year and confirms (the view model stores both on the profile and leaves), cancel leaves.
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
            // GenderCheckedListener's case for this page, taken in place.
            genderGroup.setOnCheckedChangeListener { group, checkedId ->
                hideKeyboard()
                lifecycleScope.launch { genderSelectCoroutine(this@ProfileEditPlayerInfoFragment, group as GenderRadioGroup, checkedId) }
            }
            cancelButton.setOnClickListener { navigateOnResult(false) }
            submitButton.text = getString(R.string.save)
            submitButton.setOnClickListener {
                lifecycleScope.launch {
                    playerNameCoroutine(this@ProfileEditPlayerInfoFragment, inputField)
                    playerInfoNoneCoroutine(this@ProfileEditPlayerInfoFragment)
                }
            }
        }
    }

    override suspend fun dispatchState(state: WelcomeState) {
        if (state !is IdleState2) return
        binding.run {
            state.birthYear.value?.year?.toString()?.let { inputField.text = it }
            GenderRadioGroup.buttonIdOrNull(state.gender.value)?.takeIf { it != genderGroup.checkedRadioButtonId }?.let { genderGroup.check(it) }
            feedbackView.setLeaderboardGroups(state.leaderboardGroups)
            submitButton.isActivated = !state.isTerminal()
        }
    }

    override fun onEffect(effect: UiEffect) {
        when (effect) {
            is LeaveEditEffect -> navigateOnResult(effect.updated)
            is ShowNetworkErrorDialog2 -> RequestHelpers.showErrorDialog(this, effect.error)
        }
    }

    /** Leaves the page; [updated] says whether the player info was saved. */
    fun navigateOnResult(updated: Boolean) {
        findNavController().popBackStack()
    }
}
