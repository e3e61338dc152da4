package gamesetup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.mvi.Callback
import app.mvi.HiltComposeFragment
import app.mvi.UiEffect
import app.mvi.ViewState
import app.shots.flow.ViewModelBase
import app.mvi.collectEffectsWhileStarted
import app.velredex.VelreDexIntent
import app.velredex.VelreDexState
import app.velredex.VelreDexViewModel

/*
 * The game setup page's names (VelreDexFragment) for the classes of app.velredex, its base and effects.
 */

typealias EventGameSetupViewModel = VelreDexViewModel

typealias EventGameSetupIntent = VelreDexIntent

/** What the game setup page does once: close, or show an error and stay. */
sealed interface EventGameSetupEffect : UiEffect {
    object Close : EventGameSetupEffect

    data class ShowError(val error: Throwable) : EventGameSetupEffect
}

/**
 * The game setup page's base, as Hilt generates it for an injected Compose MVI fragment
 * ([HiltComposeFragment]); its fragment names the view model as [targetClass] and starts its own
 * view, so the effects are collected with the view.
 */
abstract class BaseEventGameSetupFragment<VM, S, I, E> : HiltComposeFragment<VM, S, I, E>()
        where VM : ViewModelBase<S, in I, E>, S : ViewState, I : Callback, E : UiEffect {

    abstract val targetClass: Class<VM>

    override fun viewModelClass(): Class<VM> = targetClass

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        super.onCreateView(inflater, container, savedInstanceState).also {
            collectEffectsWhileStarted<E>(viewModel.effects) { onEffect(it) }
        }

    fun sendIntent(intent: I) = viewModel.onAction(intent)
}
