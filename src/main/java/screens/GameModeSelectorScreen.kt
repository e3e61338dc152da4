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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.gamemode2.GameModeSelectorState
import app.gamemode2.SelectGameMode

/** The game modes an event can be played in, one row each; the chosen one is marked, a tap picks another. */
@Composable
fun GameModeSelectorScreen(state: GameModeSelectorState, onIntent: (SelectGameMode) -> Unit) {
    Column {
        state.availableModes.forEach { mode ->
            RadioRow(stringResource(mode.nameResId), selected = mode == state.selectedGameMode) { onIntent(SelectGameMode(mode)) }
        }
    }
}

/** One choice of a selector list: its radio, its title and, if any, a second line; a tap anywhere on the row picks it. */
@Composable
fun RadioRow(title: String, subtitle: String? = null, selected: Boolean, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth()
            .selectable(selected = selected, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = selected, onClick = null)
        Column(Modifier.padding(start = 16.dp)) {
            Text(title)
            subtitle?.let { Text(it) }
        }
    }
}
