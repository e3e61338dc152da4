package screens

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
import app.ui.fragment.SelectHole
import app.ui.fragment.VirtualHoleSelectorState

/** The closest-to-pin holes, one row each (course and hole, and its place); the chosen one is marked, a tap picks another. */
@Composable
fun VirtualHoleSelectorScreen(state: VirtualHoleSelectorState, onIntent: (SelectHole) -> Unit) {
    Column {
        state.virtualHoles.forEach { hole ->
            Row(
                Modifier.fillMaxWidth()
                    .selectable(selected = hole.id == state.selectedHoleId, onClick = { onIntent(SelectHole(hole.id)) })
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = hole.id == state.selectedHoleId, onClick = null)
                Column(Modifier.padding(start = 16.dp)) {
                    Text("${hole.name} ${hole.holeNumber}")
                    Text(hole.location)
                }
            }
        }
    }
}
