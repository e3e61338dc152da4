/*
 * Holds one fixed startup gate state and sends the startup gate navigation effect when either
 * complete-step event arrives.
 */
package app.completeprofile2

import app.shots.flow.ViewModelBase
import kotlinx.coroutines.flow.MutableStateFlow

class StartupGateProcessor : ViewModelBase<StartupGateState, CompleteStepEvent, StartupGateNavigation>() {
    override val state = MutableStateFlow(StartupGateState)

    override suspend fun handleAction(event: CompleteStepEvent) {
        when (event) {
            // Either event triggers the same effect.
            EventCompleteStep, EventCompleteAltStep -> sendEffect(StartupGateNavigation)
        }
    }
}
