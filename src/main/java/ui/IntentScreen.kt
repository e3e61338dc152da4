package ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import approachselector.ApproachCourseSelectorState
import approachselector.SelectCourseAction

/** The approach courses, one row each (name and place); the picked one is marked, a tap picks another. */
@Composable
fun IntentScreen(state: ApproachCourseSelectorState, onIntent: (SelectCourseAction) -> Unit) {
    Column {
        state.courses.forEach { course ->
            Row(
                Modifier.fillMaxWidth()
                    .selectable(selected = course.id == state.selectedCourseId, onClick = { onIntent(SelectCourseAction(course.id)) })
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = course.id == state.selectedCourseId, onClick = null)
                Column(Modifier.padding(start = 16.dp)) {
                    Text(course.name)
                    course.extra?.let { Text(it) }
                }
            }
        }
    }
}
