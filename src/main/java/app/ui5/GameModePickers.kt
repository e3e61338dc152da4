package app.ui5

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.R
import app.golf.ui.TaldaBexDropdownState
import gamemode.SelectedHole

/** A value under its label; a disabled one is dimmed (the game mode where it can't be changed). */
@Composable
fun LabeledValueText(value: AnnotatedString, label: AnnotatedString, isEnabled: Boolean) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(label)
        Text(value, color = if (isEnabled) LocalContentColor.current else LocalContentColor.current.copy(alpha = 0.38f))
    }
}

/** The picker of a game setup's hole or course: the picked one's name, or [title] while none is picked. */
@Composable
fun SelectionPickerButton(currentSelection: SelectedHole?, title: String, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick) { Text(currentSelection?.name ?: title) }
}

/** The virtual-golf course picker: the picked course, or the ask to select one. */
@Composable
fun TaldaBexCoursePickerButton(selectedTaldaBexCourse: TaldaBexDropdownState?, onClick: () -> Unit) {
    SelectionPickerButton(
        selectedTaldaBexCourse?.course?.let { SelectedHole(it.courseId, it.courseId) },
        stringResource(R.string.create_event_select_course),
        onClick,
    )
}
