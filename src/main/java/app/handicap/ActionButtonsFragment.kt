/*
 * Base for a screen with two buttons, where a subclass supplies a layout id and the two click
 * callbacks. The layout id is used to theme the inflater before the binding is built. In
 * onViewCreated, firstButton is wired to onPrimaryAction and secondButton to onSecondaryAction.
 * The view model class is fixed, and view states never change what is shown.
 */
package app.handicap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.databinding.FadeButtonPairBinding
import app.dispatch4.BaseBindingMviFragment
import app.wifi.cloneInflaterWithTheme
import app.handicap2.ActionButtonsIntent
import app.handicap2.ActionButtonsViewModel
import app.handicap2.ActionButtonsViewState
import app.mvi.UiEffect

abstract class ActionButtonsFragment :
    BaseBindingMviFragment<FadeButtonPairBinding, ActionButtonsViewModel, ActionButtonsViewState, ActionButtonsIntent, UiEffect>() {

    abstract val layoutId: Int

    /**
     * Primary action click callback
     */
    abstract fun onPrimaryAction()

    /**
     * Secondary action click callback
     */
    abstract fun onSecondaryAction()

    final override fun getTargetClass(): Class<ActionButtonsViewModel> =
        ActionButtonsViewModel::class.java

    final override fun inflateBinding(inflater: LayoutInflater): FadeButtonPairBinding {
        val themed = inflater.cloneInflaterWithTheme(layoutId)
        // The binding is inflated with no parent and is not attached, so the base class places its
        // root view.
        return FadeButtonPairBinding.inflate(themed, null, false)
    }

    /**
     * Left empty, so every ActionButtonsViewState is received and ignored.
     */
    final override suspend fun dispatchState(state: ActionButtonsViewState) {

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // If binding is null, no listener is set and both buttons do nothing when tapped.
        binding?.apply {
            secondButton.setOnClickListener { onSecondaryAction() }

            firstButton.setOnClickListener { onPrimaryAction() }
        }
    }

}
