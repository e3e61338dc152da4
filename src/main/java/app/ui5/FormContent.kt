/*
 * Draws the create-event screen from a single CreateEventViewState and reports every user action
 * to onEvent as a CreateEventEvent. It keeps no form state of its own beyond the scroll position.
 * The form reads formState's data, configuration and flags. The date-range dialog is shown only
 * while durationPickerState is non-null. Its chosen range arrives in epoch milliseconds and is
 * turned into LocalDate days before it is sent as SetDuration.
 */
package app.ui5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.R
import app.event.create.CreateEventAction
import app.event.create.CreateEventEvent
import app.event.create.CreateEventViewState
import app.event.create.OnEventDescriptionChange
import app.event.create.OnEventNameChange
import app.event.create.OnTermsCheckedChange
import app.event.create.SetDuration
import org.threeten.bp.LocalDate

/**
 * The number of milliseconds in one day, used to turn the picker's milliseconds into epoch days.
 */
private const val DAY_MILLIS = 86_400_000L

/**
 * The create-event form: the event's name and description, its game mode (with the hole or course
 * that mode needs), its dates, the terms box and the create button; each change goes to [onEvent].
 */
@Composable
fun FormContent(state: CreateEventViewState, onEvent: (CreateEventEvent) -> Unit) {
    // Keyed on Unit, so ScreenViewed is sent once when the form enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { onEvent(CreateEventEvent.ScreenViewed) }
    val form = state.formState
    val duration = form.configuration.durationData
    val gameModeData = form.configuration.gameModeData
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.create_event_title), Modifier.weight(1f), fontWeight = FontWeight.Bold)
            TextButton(onClick = { onEvent(CreateEventEvent.CloseClicked) }) { Text(stringResource(R.string.create_event_close)) }
        }
        // The error outline follows only the profanity flag. Pressing Done on the keyboard sends
        // TitleEditingFinished so the state can react once editing ends.
        OutlinedTextField(
            value = form.data.title.text,
            onValueChange = { onEvent(OnEventNameChange(it)) },
            label = { Text(stringResource(R.string.create_event_name)) },
            isError = form.data.title.isProfane,
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onEvent(CreateEventEvent.TitleEditingFinished) }),
            modifier = Modifier.fillMaxWidth(),
        )
        // There is no singleLine here, unlike the title, so the description may wrap. Done still
        // sends its own finished event.
        OutlinedTextField(
            value = form.data.description.text,
            onValueChange = { onEvent(OnEventDescriptionChange(it)) },
            label = { Text(stringResource(R.string.create_event_description)) },
            isError = form.data.description.isProfane,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onEvent(CreateEventEvent.DescriptionEditingFinished) }),
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        )
        // The first commit's game-mode section (GameModeComposablesKt): the mode, and the hole or course its setup needs.
        GameModeDataContent(gameModeData, onEvent)
        // The duration is destructured as a pair, and its start and end are shown through their
        // string forms.
        val (start, end) = duration.duration
        // Taps on the date line do nothing unless isDatePickerEnabled is true, because the
        // clickable modifier is disabled otherwise.
        Text(
            "$start - $end",
            Modifier.padding(vertical = 12.dp).clickable(enabled = duration.isDatePickerEnabled) { onEvent(CreateEventEvent.DatePickerOpened) },
        )
        // The warning appears only when the state flags the event as too long, and maxLengthDays
        // fills the string's placeholder.
        if (duration.isEventTooLong) Text(stringResource(R.string.create_event_too_long, duration.maxLengthDays))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = form.termsAndConditionChecked, onCheckedChange = { onEvent(OnTermsCheckedChange(it)) })
            Text(stringResource(R.string.create_event_terms))
        }
        // Whether the button is enabled is decided in the state. This composable only reflects
        // isCreateButtonEnabled.
        Button(onClick = { onEvent(CreateEventAction) }, enabled = form.isCreateButtonEnabled, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.home_create_event))
        }
    }
    // The first commit's date-range dialog (GameModeContentKt); a range picked to its end sets the event's dates.
    state.durationPickerState?.let { picker ->
        GameStatsContent(
            state = picker,
            onDateRangeSelected = { start, end ->
                if (start != null && end != null) {
                    // Integer division drops the part of the day. For example, 1_700_000_000_000 /
                    // 86_400_000 gives 19675, not 19675.9. For negative milliseconds with a
                    // part-day, the division truncates toward zero and lands one day late. A range
                    // missing either end sends nothing.
                    onEvent(SetDuration(LocalDate.ofEpochDay(start / DAY_MILLIS), LocalDate.ofEpochDay(end / DAY_MILLIS)))
                }
            },
            onClose = { onEvent(CreateEventEvent.DatePickerDismissed) },
        )
    }
}
