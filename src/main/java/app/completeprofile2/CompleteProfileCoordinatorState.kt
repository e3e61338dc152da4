package app.completeprofile2

import app.mvi.ViewState

/**
 * The state of the entire Complete Profile flow, from the initial screen to the last.
 */
data class CompleteProfileCoordinatorState(
    val overlayState: OverlayState,
    val ballNavigationState: ClubItem,
    val showSkillLevelInfo: Boolean,
) : ViewState
