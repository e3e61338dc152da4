package coach

import app.mvi.UiEffect
import app.mvi.ViewState

/**
 * The coach state and effects that the main navigation shows: whether the coach badge is
 * visible, and the dialogs the coach checks ask for. CoachViewModel names them CoachUiState,
 * CoachEffect and UpdateRequired.
 */
data class CoachViewState(val visible: Boolean) : ViewState

interface CoachEffect : UiEffect

/** The installed version is not the latest: the version-too-low dialog. */
object ShowClose : CoachEffect
