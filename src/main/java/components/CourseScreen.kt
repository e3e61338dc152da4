package components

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.dralatia.mappers.HoleCount
import taldabex.SelectConfiguration
import taldabex.SelectHoleType
import taldabex.SelectorAction
import taldabex.TaldaBexCourseSelectorState

/**
 * The virtual golf course selector: the holes to play (18, front 9, back 9), then each course with
 * its place and its tees; a tap on a tee picks the course from that tee.
 */
@Composable
internal fun showCourseScreen(state: TaldaBexCourseSelectorState, onIntent: (SelectorAction) -> Unit) {
    Column {
        Row {
            listOf(HoleCount.FULL_18 to R.string.holes_18, HoleCount.FRONT_9 to R.string.holes_front_9, HoleCount.BACK_9 to R.string.holes_back_9)
                .forEach { (holeType, label) ->
                    ChoiceRow(stringResource(label), holeType == state.holeType) { onIntent(SelectHoleType(holeType)) }
                }
        }
        state.configurations.forEach { course ->
            Text(course.title, Modifier.padding(start = 16.dp, top = 12.dp))
            Text(course.location, Modifier.padding(start = 16.dp))
            course.tees.forEach { tee ->
                ChoiceRow(tee.name, tee.isSelected) { onIntent(SelectConfiguration(course.id, tee.id)) }
            }
        }
    }
}

@Composable
private fun ChoiceRow(label: String, selected: Boolean, onClick: () -> Unit) {
    Row(
        Modifier.selectable(selected = selected, onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = selected, onClick = null)
        Text(label, Modifier.padding(start = 8.dp))
    }
}
