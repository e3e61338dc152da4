/*
 * Renders an event's details as one scrolling Compose column built from EventDetailsViewState, and
 * hands every tap to onIntent as an EventDetailsIntent rather than acting on it. The header block,
 * address, hosts, link, description and prizes show only when their part of the state is non-null,
 * while the back button and the date line always show. The closing control is picked from
 * bottomContainerState, and dayText turns the event's day into the date line.
 */
package ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.eventdetail.BackClicked
import app.eventdetail.CanceledAction
import app.eventdetail.DeleteClicked
import app.eventdetail.DirectionsClicked
import app.eventdetail.EditClicked
import app.eventdetail.EventDay
import app.eventdetail.EventDetailsViewState
import app.eventdetail.FullAction
import app.eventdetail.JoinAction
import app.eventdetail.JoinedAction
import app.eventdetail.LeaderboardClicked
import app.eventdetail.LeaveClicked
import app.eventdetail.LinkClicked
import app.eventdetail.MultiDay
import app.eventdetail.OwnerAction
import app.eventdetail.ParticipantsClicked
import app.eventdetail.PlayClicked
import app.eventdetail.ShareClicked
import app.eventdetail.SingleDay
import app.eventdetail.StatusClicked
import app.ui5.toDisplayText
import com.dralatia.library.R
import eventdetails.EventDetailsIntent

/**
 * The event details: its name, status (which opens its leaderboard), players, course, game setup, when and where it
 * is, who hosts it, its description and prizes; directions to the range and sharing; and the
 * action the event offers the user (join, manage the registration or leave, end a private event
 * the user hosts).
 */
@Composable
fun EventDetailsContent(state: EventDetailsViewState, onIntent: (EventDetailsIntent) -> Unit) {
    // Scrolling comes before padding in the chain, so the 16dp padding scrolls along with the
    // content.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        TextButton(onClick = { onIntent(BackClicked) }) { Text(stringResource(R.string.event_join_back)) }
        // Without a header state, the name, status, player count, game setup and participants rows
        // are all left out.
        state.headerViewState?.let { header ->
            Text(header.eventName)
            // The status label comes from titleRes: results for an ended event, leaderboard
            // otherwise.
            TextButton(onClick = { onIntent(StatusClicked) }) { Text(stringResource(header.status.titleRes())) }
            Text(stringResource(R.string.event_details_players, header.registeredPlayers))
            // Course name and configuration are joined with a middle dot, and whichever is null is
            // skipped; if both are null, the line is empty.
            header.gameModeState.gameModeDescription?.let { course ->
                Text(listOfNotNull(course.courseName, course.configuration?.toDisplayText()).joinToString(" · "))
            }
            // The game setup button sends LeaderboardClicked, not an intent of its own.
            TextButton(onClick = { onIntent(LeaderboardClicked) }) { Text(stringResource(R.string.event_details_game_setup)) }
            // This flag gates only the participants button; the player count above shows
            // regardless.
            if (header.participantListEnabled) {
                TextButton(onClick = { onIntent(ParticipantsClicked) }) { Text(stringResource(R.string.event_details_participants)) }
            }
        }
        val info = state.infoViewState
        Text(dayText(info.eventTime), Modifier.padding(top = 8.dp))
        info.rangeAddress?.let { address ->
            Text(address.name, Modifier.padding(top = 8.dp))
            address.addressLine?.let { Text(it) }
        }
        // Host and co-host use the same string, and only the host line carries the top gap that
        // separates the pair from the address.
        info.host?.let { Text(stringResource(R.string.event_details_host, it), Modifier.padding(top = 8.dp)) }
        info.coHost?.let { Text(stringResource(R.string.event_details_host, it)) }
        // The link's own text is the button label, and the tap sends LinkClicked with no argument.
        info.link?.let { TextButton(onClick = { onIntent(LinkClicked) }) { Text(it) } }
        state.descriptionViewState?.let { Text(it, Modifier.padding(top = 8.dp)) }
        state.prizesViewState?.let { Text(it, Modifier.padding(top = 8.dp)) }
        Row(Modifier.padding(top = 16.dp)) {
            OutlinedButton(onClick = { onIntent(DirectionsClicked) }) { Text(stringResource(R.string.event_details_directions)) }
            OutlinedButton(onClick = { onIntent(ShareClicked) }, Modifier.padding(start = 8.dp)) {
                Text(stringResource(R.string.event_details_share))
            }
        }
        // Every bottom control shares this modifier, so each spans the width below a 24dp gap.
        val wide = Modifier.fillMaxWidth().padding(top = 24.dp)
        // Each action state maps to its own control, and a null state shows nothing; JoinedAction
        // adds a leave text button under the manage button.
        when (state.bottomContainerState) {
            JoinAction -> Button(onClick = { onIntent(PlayClicked) }, wide) { Text(stringResource(R.string.event_join_button)) }
            JoinedAction -> {
                Button(onClick = { onIntent(EditClicked) }, wide) { Text(stringResource(R.string.event_details_manage)) }
                TextButton(onClick = { onIntent(LeaveClicked) }) { Text(stringResource(R.string.event_details_leave)) }
            }
            OwnerAction -> Button(onClick = { onIntent(DeleteClicked) }, wide) { Text(stringResource(R.string.event_details_end)) }
            FullAction -> Text(stringResource(R.string.event_details_full), wide)
            CanceledAction -> Text(stringResource(R.string.event_details_canceled), wide)
            null -> {}
        }
    }
}

/**
 * SingleDay is trimmed, so a date "May 3" with an empty time gives "May 3" with no trailing space;
 * MultiDay is not trimmed, and any other EventDay gives an empty line.
 */
@Composable
private fun dayText(day: EventDay): String = when (day) {
    is SingleDay -> "${day.date} ${day.time}".trim()
    is MultiDay -> "${day.start.date} ${day.start.time} - ${day.end.date} ${day.end.time}"
    else -> ""
}
