package approachselector

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.shots.flow.ViewModelBase
import courses.ApproachCoursesRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

/**
 * The approach course selector's view model: the stored approach courses and the one picked (the
 * create form's, from the "selectedCourseId" argument); a pick is kept and handed back.
 */
class CourseApproachViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: ApproachCoursesRepository,
) : ViewModelBase<ApproachCourseSelectorState, SelectCourseAction, ApproachCourseSelectorEffect>() {

    private val selectedCourseId = MutableStateFlow(savedStateHandle.get<String>("selectedCourseId"))

    /** A failed load sends ShowErrorAction and leaves the list empty. */
    override val state: StateFlow<ApproachCourseSelectorState> =
        combine(flow { emit(repository.loadCourses()) }, selectedCourseId, ::ApproachCourseSelectorState)
            .catch { sendEffect(ShowErrorAction(it)) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, ApproachCourseSelectorState(emptyList(), null))

    override suspend fun handleAction(action: SelectCourseAction) {
        selectedCourseId.value = action.holeId
        sendEffect(SetCourseSelectedAction(action.holeId))
    }
}
