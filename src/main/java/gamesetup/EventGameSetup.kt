package gamesetup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.gamemode.ClosestToPin
import app.gamemode.TaldaBex
import app.mvi.Callback
import app.mvi.HiltComposeFragment
import app.mvi.UiEffect
import app.mvi.ViewState
import app.shots.flow.ViewModelBase
import app.mvi.collectEffectsWhileStarted
import app.velredex.VelreDexIntent
import app.velredex.VelreDexState
import app.velredex.VelreDexViewModel
import com.dralatia.library.R
import scorelabels.gameNameResId
import unitformat.unitLabel

/*
 * The game setup page's names (VelreDexFragment) for the classes of app.velredex, its base, effects
 * and content.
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

/**
 * The event's game setup, each part only when the event has it: the game mode, the course with its
 * configuration (closest to the pin: the hole and its distance; virtual golf: the holes played),
 * the tees with their leaderboard categories (or that the categories are invalid) and the rules.
 */
@Composable
fun EventGameSetupContent(state: VelreDexState) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        state.gameMode?.let { Text(stringResource(it.nameResId)) }
        state.gameModeCourseDescription?.let { course ->
            Section(stringResource(R.string.course), course.courseName)
            when (val config = course.configuration) {
                is ClosestToPin -> Section(stringResource(R.string.gcfs_determine_pin_distance),
                    stringResource(R.string.game_setup_hole, config.hole, config.distance, stringResource(unitLabel(config.unit).nameRes)))
                is TaldaBex -> Section(stringResource(R.string.gcfs_number_of_targets_configuration), stringResource(config.holeSet.gameNameResId))
                null -> {}
            }
            state.teeAndCategoryList?.let { tees ->
                Section(stringResource(R.string.tee_categories_title), stringResource(R.string.tee_categories_description))
                if (tees.isEmpty()) Text(stringResource(R.string.invalid_categories))
                tees.forEach { (tee, categories) -> Section(tee.name, categories.joinToString(", ") { it.name }) }
            }
        }
        state.rules?.let { Section(stringResource(R.string.eventDetailRules), it) }
    }
}

@Composable
private fun Section(title: String, text: String) {
    Text(title, Modifier.padding(top = 12.dp))
    Text(text)
}
