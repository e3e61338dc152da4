/*
 * Draws the event join form as one column: back, a title that depends on whether the event is
 * private, the player's profile when known, an anonymous switch, optional terms, and Join. Every
 * choice goes out through a callback. Besides the switch position, the form holds no state, so the
 * agreed box and the Join button show only what the caller passes in.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.event.profile.EventPlayerProfile
import com.dralatia.library.R

/**
 * The event registration form: the player's event profile (name, gender, age group), whether to
 * join anonymously, the terms to agree to (when the event has them), and Join, which is enabled as
 * [joinEnabled] says.
 */
@Composable
fun EventRegistrationForm(
    playerProfile: EventPlayerProfile?,
    showTermsAndConditions: Boolean,
    agreedCheckboxState: Boolean,
    joinEnabled: Boolean,
    isPrivateEvent: Boolean,
    onCheckboxChanged: () -> Unit,
    onJoinButtonClicked: () -> Unit,
    onTermsAndConditionsClicked: () -> Unit,
    onAnonymousParticipantChanged: (Boolean) -> Unit,
    onBackClicked: () -> Unit,
) {
    // The form keeps the switch's position; the screen hears each change.
    var anonymous by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        TextButton(onClick = onBackClicked) { Text(stringResource(R.string.event_join_back)) }
        Text(stringResource(if (isPrivateEvent) R.string.event_join_private_title else R.string.event_join_title))
        // With no profile, no profile lines appear; the name and the age group are each skipped
        // when null, and the gender is shown by its name as is.
        playerProfile?.let { profile ->
            profile.profileName?.let { Text(it, Modifier.padding(top = 8.dp)) }
            Text(profile.gender.name, Modifier.padding(top = 4.dp))
            profile.ageGroup?.let { Text(it.name, Modifier.padding(top = 4.dp)) }
        }
        Row(Modifier.padding(top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.event_join_anonymous), Modifier.weight(1f))
            // The position starts off each time the form enters composition and is not read from
            // the caller.
            Switch(checked = anonymous, onCheckedChange = { anonymous = it; onAnonymousParticipantChanged(it) })
        }
        if (showTermsAndConditions) {
            Row(Modifier.padding(top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                // The new value is dropped: the box shows [agreedCheckboxState], so it stays
                // unchanged unless the caller flips that value in [onCheckboxChanged].
                Checkbox(checked = agreedCheckboxState, onCheckedChange = { onCheckboxChanged() })
                Text(stringResource(R.string.event_join_agree))
            }
            Text(
                stringResource(R.string.event_join_terms),
                Modifier.padding(start = 48.dp).clickable(onClick = onTermsAndConditionsClicked),
            )
        }
        // Enabled only by [joinEnabled]; the form does not itself require the terms to be agreed.
        Button(onClick = onJoinButtonClicked, enabled = joinEnabled, modifier = Modifier.fillMaxWidth().padding(top = 24.dp)) {
            Text(stringResource(R.string.event_join_button))
        }
    }
}
