package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.ui.fragment.SelectHole
import app.ui.fragment.VirtualHoleSelectorState

/** The closest-to-pin holes, one row each (course and hole, and its place); the chosen one is marked, a tap picks another. */
@Composable
fun VirtualHoleSelectorScreen(state: VirtualHoleSelectorState, onIntent: (SelectHole) -> Unit) {
    Column {
        state.virtualHoles.forEach { hole ->
            RadioRow("${hole.name} ${hole.holeNumber}", hole.location, selected = hole.id == state.selectedHoleId) { onIntent(SelectHole(hole.id)) }
        }
    }
}
