/*
 * Draws the joined-event confirmation as a padded column with a title, a message that names the
 * event, and a full-width Done button that only calls [onDone], leaving the next step to the
 * caller.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dralatia.library.R

/** The confirmation after joining an event: which event, and Done. */
@Composable
fun EventJoinedContent(eventName: String, onDone: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.event_joined_title))
        Text(stringResource(R.string.event_joined_message, eventName), Modifier.padding(top = 8.dp))
        // The 24 dp top padding sets the button apart from the text above.
        Button(onClick = onDone, modifier = Modifier.fillMaxWidth().padding(top = 24.dp)) {
            Text(stringResource(R.string.event_joined_done))
        }
    }
}
