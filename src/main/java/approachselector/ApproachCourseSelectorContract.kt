package approachselector

import app.model.NamedItem
import app.mvi.Callback
import app.mvi.UiEffect
import app.mvi.ViewState

/** The approach courses to pick from, and the picked one's id (none yet). */
data class ApproachCourseSelectorState(val courses: List<NamedItem>, val selectedCourseId: String?) : ViewState

/** The user picks the course [holeId]. */
data class SelectCourseAction(val holeId: String) : Callback

/** What the course selector's view model tells its screen. */
sealed interface ApproachCourseSelectorEffect : UiEffect

/** The course [holeId] is picked: the screen hands it back. */
data class SetCourseSelectedAction(val holeId: String) : ApproachCourseSelectorEffect

/** The courses could not be loaded. */
data class ShowErrorAction(val exception: Throwable) : ApproachCourseSelectorEffect
