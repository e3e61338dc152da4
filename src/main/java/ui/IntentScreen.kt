package ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import approachselector.ApproachCourseSelectorState
import approachselector.SelectCourseAction
import screens.RadioRow

/** The approach courses, one row each (name and place); the picked one is marked, a tap picks another. */
@Composable
fun IntentScreen(state: ApproachCourseSelectorState, onIntent: (SelectCourseAction) -> Unit) {
    Column {
        state.courses.forEach { course ->
            RadioRow(course.name, course.extra, selected = course.id == state.selectedCourseId) { onIntent(SelectCourseAction(course.id)) }
        }
    }
}
