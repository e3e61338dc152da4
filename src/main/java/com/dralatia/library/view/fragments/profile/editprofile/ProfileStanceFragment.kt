/*
 * Drives a stance picker with two buttons on top of StanceFragmentBase, which supplies the binding
 * and feeds in PlayerState values and ShowNetworkErrorDialog effects. The view starts in a loading
 * state with the retry button hidden. dispatchState shows the loading icon with nothing selected
 * while idle. Once a StanceSelected arrives, it hides the icon and marks the button that matches
 * the stance. Network errors open an error dialog.
 */
package com.dralatia.library.view.fragments.profile.editprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.dralatia.library.R
import com.dralatia.library.enums.Stance
import app.databinding.ErrorStateBinding
import app.wifi.RequestHelpers
import app.profile2.StanceClickListener
import app.profile2.StanceFragmentBase
import app.player.IdleState
import app.player.PlayerState
import app.player.SelectStance
import app.player.ShowNetworkErrorDialog2 as ShowNetworkErrorDialog
import app.account2.StanceSelected
import app.player.StanceViewModel

class ProfileStanceFragment : StanceFragmentBase<
    ErrorStateBinding,
    StanceViewModel,
    PlayerState,
    SelectStance,
    ShowNetworkErrorDialog
    >() {

    override fun getTargetClass(): Class<StanceViewModel> =
        StanceViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding
        if (binding != null) {
            // Both buttons use the StanceClickListener type and differ only in the index passed, 0
            // here and 1 below.
            binding.primaryButton.setOnClickListener(StanceClickListener(this, 0))
            binding.secondaryButton.setOnClickListener(StanceClickListener(this, 1))
            setLoadingVisible(true)
            // isInvisible hides the retry button but keeps its layout space, unlike setting
            // isVisible to false.
            binding.retryButton.isInvisible = true
        }
    }

    override suspend fun dispatchState(state: PlayerState) {
        // Any state other than these two changes nothing on screen.
        when (state) {
            is IdleState -> {
                setLoadingVisible(true)
                setStance(Stance.NONE)
            }
            is StanceSelected -> {
                setLoadingVisible(false)
                setStance(state.stance)
            }
        }
    }

    override fun onEffect(effect: ShowNetworkErrorDialog) {
        when (effect) {
            is ShowNetworkErrorDialog -> RequestHelpers.showErrorDialog(this, effect.error)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater) = ErrorStateBinding.inflate(
        RequestHelpers.cloneInflaterWithTheme(inflater, R.style.Theme_Dralatia)
    )

    fun setLoadingVisible(isLoading: Boolean) {
        val binding = this.binding
        if (binding != null) {
            binding.iconView.isVisible = isLoading
        }
    }

    fun setStance(stance: Stance) {
        val binding = this.binding
        if (binding != null) {
            // Stance.NONE, or any value other than LEFT or RIGHT, leaves both buttons unselected.
            binding.primaryButton.isSelected = stance == Stance.LEFT
            binding.secondaryButton.isSelected = stance == Stance.RIGHT
        }
    }
}
