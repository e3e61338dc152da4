/*
 * Draws an event's participant list from its state. While the state is loading, nothing is
 * composed; otherwise a lazy column shows a title item and then a ranked row per participant.
 * [RankedNameRow] lays out one row with a fixed-width number, and the name takes the rest of the
 * row.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.textstyles.BodyStyles
import app.textstyles.TitleStyles
import app.theme.SizeTokens
import app.theme.StatusPalette
import app.theme.SurfaceColors
import com.dralatia.library.R
import participantlist.EventParticipantListState

/**
 * An event's participants: nothing while loading; then each participant's number (from 1, in the
 * list's order) and name, one row each, keyed by the participant's id.
 */
@Composable
fun EventParticipantListScreen(state: EventParticipantListState) {
    // Returning before the LazyColumn leaves the screen blank rather than showing an empty list.
    if (state.loading) return
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(SurfaceColors.secondary),
        contentPadding = PaddingValues(vertical = SizeTokens.paddingSmall),
    ) {
        item {
            Text(
                stringResource(R.string.event_participants_title),
                Modifier.padding(horizontal = SizeTokens.paddingMedium, vertical = SizeTokens.paddingSmall),
                style = TitleStyles.titleStyle,
            )
        }
        // Keys must be unique within a LazyColumn, so two participants with the same id make
        // Compose throw; the key also keeps a row's state with its participant when the list
        // changes. Rank is index plus one, so the third participant shows 3.
        itemsIndexed(state.participants, key = { _, participant -> participant.id }) { index, participant ->
            RankedNameRow(index + 1, participant.name)
        }
    }
}

/** One participant: their number and name. */
@Composable
private fun RankedNameRow(rank: Int, name: String) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = SizeTokens.paddingMedium, vertical = SizeTokens.paddingSmall),
        horizontalArrangement = Arrangement.spacedBy(SizeTokens.spacingSmall),
    ) {
        // The fixed width keeps names lined up whether the number has one digit or three, and the
        // weighted name fills what is left.
        Text(rank.toString(), Modifier.width(SizeTokens.listIndexWidth), color = StatusPalette.textSecondary, style = BodyStyles.smallStyle)
        Text(name, Modifier.weight(1f), color = StatusPalette.textPrimary, style = BodyStyles.smallStyle)
    }
}
