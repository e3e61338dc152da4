/*
 * Immutable ViewState made of eight sub-states; changing one means building a new instance, for
 * example via copy, and equality compares all eight.
 */
package app.profile3

import app.assessment.AssessmentCombinedState
import app.highlights.ConvertedHighlights
import app.mvi.ViewState

data class PlayerProfileState(
    val overlayState: OverlayState,
    val headerInformation: HeaderInformation,
    val completeProfileInformation: CompleteProfileInformation,
    val sessionRecap: RecapState,
    val convertedHighlights: ConvertedHighlights,
    val assessmentInformation: AssessmentCombinedState,
    val menuState: MenuState,
    val progressionState: ProgressionState
) : ViewState
