/*
 * Drives the course selector by merging three sources into one StateFlow. Two of them, the hole
 * type and the selected course and tee, are seeded from the saved "configuration" argument. The
 * third is the live course list minus decommissioned courses. Courses and selection go through
 * VirtualCourseListMapper into rows, which TaldaBexCourseSelectorStateCombiner joins with the hole
 * type. handleAction updates the two mutable flows, and choosing a configuration also emits a
 * SetConfigurationSelected effect.
 */
package taldabex

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import app.course.CourseService
import app.course.coursesFlow
import app.mvi.Callback
import app.shots.flow.ViewModelBase
import app.syntax.RemoteClubApi
import app.dralatia.mappers.HoleCount as HoleType
import app.model.VirtualCourse
import app.event.create.TaldaBexCourseSelectorStateCombiner
import app.event.create.VirtualCourseListMapper
import taldabex.TaldaBexCourseSelectorFragmentArgs.Companion as CourseUtils

import com.dralatia.library.event.taldabex.TaldaBexCourseData

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

internal class TaldaBexCourseSelectorViewModel(
    savedStateHandle: SavedStateHandle,
    remoteClubApi: RemoteClubApi,
    private val repository: TaldaBexRepository,
) : ViewModelBase<TaldaBexCourseSelectorState, Callback, SetConfigurationSelected>() {
    private val holeTypeState: MutableStateFlow<HoleType>
    private val selectedConfigurationState: MutableStateFlow<SelectedConfiguration?>
    override val state: StateFlow<TaldaBexCourseSelectorState>

    init {
        // Falls back to FULL_18 when no configuration was passed or it is null.
        holeTypeState = MutableStateFlow(
            value = CourseUtils.fromSavedState(savedStateHandle).configuration?.holeType ?: HoleType.FULL_18
        )

        // Null when no configuration was passed, so the selector starts with no selection.
        selectedConfigurationState = MutableStateFlow(
            value = CourseUtils.fromSavedState(savedStateHandle).configuration?.let {
                SelectedConfiguration(
                    courseId = it.courseId,
                    teeId = it.teeId
                )
            }
        )

        // Assumes the API's service is a CourseService; the cast throws otherwise. mapLatest drops
        // work on an older list when a newer one arrives, and sharing starts eagerly with an empty
        // list.
        val courseState = (remoteClubApi.service as CourseService).coursesFlow
            .mapLatest { courses -> courses.filterNot { it.decommissioned } }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = emptyList()
            )
        val courseAndConfigurationState = combine(
            flow = courseState,
            flow2 = selectedConfigurationState,
            transform = this::combineCoursesAndConfig,
        )
        // Eager sharing keeps state computed from construction on; DEFAULT_STATE is exposed until
        // both combined flows have emitted.
        state = combine(
            flow = holeTypeState,
            flow2 = courseAndConfigurationState,
            transform = this::combineState,
        ).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = TaldaBexCourseSelectorState.DEFAULT_STATE,
        )
    }

    override suspend fun handleAction(
        intent: Callback,
    ) {
        // The intent must be a SelectorAction; any other Callback fails the cast.
        when (val action = intent as SelectorAction) {
            is SelectHoleType -> {
                holeTypeState.value = action.holeType
            }

            is SelectConfiguration -> {
                selectedConfigurationState.value = SelectedConfiguration(
                    courseId = action.courseId,
                    teeId = action.teeId
                )

                // The effect takes the hole type current at this moment, so a later SelectHoleType
                // does not resend it.
                sendEffect(
                    effect = SetConfigurationSelected(
                        configuration = TaldaBexCourseData(
                            courseId = action.courseId,
                            holeType = holeTypeState.value,
                            teeId = action.teeId
                        )
                    )
                )
            }
        }
    }

    private suspend fun combineCoursesAndConfig(courses: List<VirtualCourse>, selected: SelectedConfiguration?) =
        VirtualCourseListMapper(courses, selected)

    private suspend fun combineState(holeType: HoleType, configurations: List<TaldaBexCourseConfiguration>) =
        TaldaBexCourseSelectorStateCombiner(holeType, configurations)
}
