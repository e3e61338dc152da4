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
import fragmentext.showErrorDialog
import app.ui5.FormContent

class CreateEventFragment : BaseCreateEventFragment<CreateEventViewModel, CreateEventViewState, CreateEventIntent, GameSetupEvent>() {

    override fun getViewModelClass(): Class<CreateEventViewModel> {
        return CreateEventViewModel::class.java
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        handleBackButton()
        // Every value from resumeFlow is passed to step, in the order it arrives.
        coroutineCall {
            resumeFlow.collect {
                step(it)
            }
        }
        // Each key must match the key the selector screen writes its result under. A null hole id
        // is still passed to the model, unlike the game mode results below.
        observeCallback("SELECT_VIRTUAL_HOLE") {
            val selectedId: String? = it
            model.setSelectedVirtualHole(selectedId)
        }

        observeCallback("SELECT_VIRTUAL_COURSE") {
            val courseId: String = it
            model.approachCourseSelected(courseId)
        }

        // A null game mode is ignored, so the current selection stays.
        observeCallback("SELECT_GAME_MODE"){
            val gameMode: GameMode? = it
            if (gameMode != null) {
                model.gameModeSelected(gameMode)
            }
        }

        // This result is read as a GameMode, not a course id. A null value is ignored.
        observeCallback("SELECT_VIRTUAL_GOLF_COURSE"){
            val selectedGameMode: GameMode? = it
            selectedGameMode?.let { it2 -> model.selectedTaldaBexCourse(it2) }
        }
    }

    override fun onEffect(event: GameSetupEvent) {
        when (event) {
            is GoToEventDetails -> {
                val eventId = event.eventId
                val bundle = Bundle()
                // The bundle key "eventId" must match the argument name the destination reads.
                bundle.putString("eventId", eventId)
                // This navigates directly, unlike the branches below, which go through
                // navigateIfCurrent.
                findNavController().navigate(2131361880, bundle, null)
            }
            is ShowError -> {
                showErrorDialog(event.cause)
            }
            GoBack -> {
                navigateIfCurrent(ActionOnlyNavDirections(2131361856))
            }
            is ShowSelectVirtualHoleDialog -> {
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
