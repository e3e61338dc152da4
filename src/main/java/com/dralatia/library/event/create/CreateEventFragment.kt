/*
 * Drives the event creation form. It renders FormContent, feeds resumed steps to the base class,
 * and turns view model effects into navigation. Picker screens are opened through
 * navigateIfCurrent with the current selection. Each picker's result comes back through an
 * observeCallback key registered in onViewCreated, where it is wrapped in a matching Set action
 * and passed to model.onAction.
 */
package com.dralatia.library.event.create

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.dralatia.library.enums.GameMode
import app.event.create.ActionCreateEventFragmentToApproachCourseSelectorFragment
import app.event.create.ActionCreateEventFragmentToSelectGameModeFragment
import app.event.create.ActionCreateEventFragmentToSelectVirtualHoleFragment
import app.event.create.ActionCreateEventFragmentToTaldaBexCourseSelectorFragment
import app.event.create.BaseCreateEventFragment
import createevent.CreateEventIntent
import app.event.create.CreateEventViewModel
import app.event.create.CreateEventViewState
import app.event.create.GameSetupEvent
import createevent.GoBack
import app.event.create.GoToEventDetails
import createevent.ShowError
import app.event.create.ShowSelectApproachCourseDialog
import app.event.create.ShowSelectGameModeDialog
import app.event.create.ShowSelectTaldaBexCourseDialog
import app.event.create.ShowSelectVirtualHoleDialog
import fragmentext.coroutineCall
import fragmentext.handleBackButton
import fragmentext.observeCallback
import extensions.showErrorDialog
import app.ui5.FormContent
import app.event.create.SetApproachShotCourse
import app.event.create.SetGameMode
import app.event.create.SetTaldaBexCourse
import app.event.create.SetVirtualHole
import com.dralatia.library.event.taldabex.TaldaBexCourseData

class CreateEventFragment : BaseCreateEventFragment<CreateEventViewModel, CreateEventViewState, CreateEventIntent, GameSetupEvent>() {

    override fun getViewModelClass(): Class<CreateEventViewModel> {
        return CreateEventViewModel::class.java
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        handleBackButton()
        // Each value that resumeFlow emits is handed to step for as long as the coroutine started
        // by coroutineCall runs.
        coroutineCall {
            resumeFlow.collect {
                step(it)
            }
        }
        // These string keys must match the keys the picker screens write to; for example,
        // ApproachCourseSelectorFragment writes SELECT_VIRTUAL_COURSE. A null hole id sends no
        // SetVirtualHole action.
        observeCallback<String?>("SELECT_VIRTUAL_HOLE") {
            val selectedId: String? = it
            if (selectedId != null) model.onAction(SetVirtualHole(selectedId))
        }

        // Unlike the other keys, this one is typed as non-null, so every id delivered here becomes
        // a SetApproachShotCourse action.
        observeCallback<String>("SELECT_VIRTUAL_COURSE") {
            val courseId: String = it
            model.onAction(SetApproachShotCourse(courseId))
        }

        observeCallback<GameMode?>("SELECT_GAME_MODE"){
            val gameMode: GameMode? = it
            if (gameMode != null) {
                model.onAction(SetGameMode(gameMode))
            }
        }

        // A null value is ignored.
        observeCallback<TaldaBexCourseData?>("SELECT_VIRTUAL_GOLF_COURSE"){
            val selectedCourse: TaldaBexCourseData? = it
            selectedCourse?.let { it2 -> model.onAction(SetTaldaBexCourse(it2)) }
        }
    }

    override fun onEffect(event: GameSetupEvent) {
        when (event) {
            is GoToEventDetails -> {
                // The new event's id goes under the eventId argument to a fixed destination id,
                // and the null third argument means no NavOptions.
                val eventId = event.eventId
                val bundle = Bundle()
                bundle.putString("eventId", eventId)
                findNavController().navigate(2131361880, bundle, null)
            }
            is ShowError -> {
                showErrorDialog(event.error)
            }
            GoBack -> {
                // GoToEventDetails calls navigate directly, but this case and the picker cases
                // below go through the base class's navigateIfCurrent.
                navigateIfCurrent(ActionOnlyNavDirections(2131361856))
            }
            is ShowSelectVirtualHoleDialog -> {
                // Each picker gets the currently selected value from the effect as its direction
                // argument. Its choice returns through the matching observeCallback key registered
                // in onViewCreated.
                navigateIfCurrent(
                    ActionCreateEventFragmentToSelectVirtualHoleFragment(event.selectedHoleId)
                )
            }
            is ShowSelectGameModeDialog -> {
                val gameMode = event.gameMode
                navigateIfCurrent(ActionCreateEventFragmentToSelectGameModeFragment(gameMode))
            }
            is ShowSelectApproachCourseDialog -> {
                navigateIfCurrent(
                    ActionCreateEventFragmentToApproachCourseSelectorFragment(event.selectedCourseId)
                )
            }
            is ShowSelectTaldaBexCourseDialog -> {
                navigateIfCurrent(
                    ActionCreateEventFragmentToTaldaBexCourseSelectorFragment(event.data)
                )
            }
        }
    }

    @Composable
    override fun render(
        state: CreateEventViewState, onEvent: (CreateEventIntent) -> Unit
    ) {
        FormContent(state, onEvent)
    }
}
