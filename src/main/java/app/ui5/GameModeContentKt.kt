/*
 * Shows a modal date range picker for game stats, plus small display helpers. GameStatsContent
 * reads the initial range and the minimum date from state and builds a DateRangePickerState
 * limited by that minimum. It shows the picker in a DatePickerDialog: the OK link reports the
 * selected start and end millis and then closes the dialog, while Cancel or dismissal only closes
 * it. The title, headline and colors come from the helpers below, and LinkText draws both buttons.
 * getDisplayName is unrelated to the dialog and turns a resource id into its resource name or a
 * plain number.
 */
package app.ui5

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.DateRangePickerDefaults
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import components.EtchedText
import components.style.EtchSize
import components.style.EtchStyle
import app.golf.ui.ModalDateRangePickerState as GameStatsState
import gamemode.MinimumDateSelectableDates
import app.theme.BorderColors
import app.theme.ContainerColors
import app.theme.ContentColors
import app.theme.CornerRadius
import app.theme.DefaultPadding
import app.theme.Elevation
import app.theme.LargePadding
import app.theme.MediumPadding
import util.toEpochMillis

@Composable
fun LinkText(
    text: String,
    isBold: Boolean = true,
    onClick: () -> Unit
) {
    // The link style is fixed at the small size, and isBold defaults to true, so both dialog
    // buttons are bold.
    EtchedText(
        text = text,
        etchStyle = EtchStyle.Link,
        textStyle = EtchSize.Small,
        isBold = isBold,
        onClick = onClick
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GameStatsContent(
    state: GameStatsState,
    onDateRangeSelected: (Long?, Long?) -> Unit,
    onClose: () -> Unit
) {
    // The initial pair is destructured into start and end, and both are converted to epoch millis
    // for the picker state.
    val (initialStartDate, initialEndDate) = state.initialSelectedDates
    val minimumSelectableDate = state.minimumSelectableDate
    // The minimum date sets both the selectable-dates rule and the first year of the range. For
    // example, a minimum in 2021 gives years from 2021 up to DatePickerDefaults.YearRange.last.
    val selectableDates = MinimumDateSelectableDates(minimumSelectableDate)
    // The picker state is remembered with saveable state, so the initial values apply only when
    // the state is first created. Later changes to state do not reset the user's selection.
    val datePickerState = rememberDateRangePickerState(
        initialSelectedStartDateMillis = initialStartDate.toEpochMillis(),
        initialSelectedEndDateMillis = initialEndDate.toEpochMillis(),
        yearRange = IntRange(minimumSelectableDate.year, DatePickerDefaults.YearRange.last),
        selectableDates = selectableDates
    )

    DatePickerDialog(
        onDismissRequest = onClose,
        confirmButton = {
            LinkText(text = stringResource(android.R.string.ok)) {
                // Either value can be null; for example, confirming after picking only a start
                // date reports (start, null).
                onDateRangeSelected(
                    datePickerState.selectedStartDateMillis,
                    datePickerState.selectedEndDateMillis
                )
                // The range is reported before closing, so one confirm both delivers the range and
                // dismisses the dialog. The other paths call onClose only and report nothing.
                onClose()
            }
        },
        dismissButton = {
            LinkText(text = stringResource(android.R.string.cancel), onClick = onClose)
        },
        colors = resolveTextDefaults(),
        tonalElevation = Elevation.Default,
        shape = RoundedCornerShape(CornerRadius.Default),
    ) {
        // The formatter is remembered so that one instance is shared by the picker and its
        // headline across recompositions.
        val dateFormatter = remember { DatePickerDefaults.dateFormatter() }
        // With the mode toggle hidden, displayMode stays at its initial value, and the title and
        // headline both read that value.
        DateRangePicker(
            state = datePickerState,
            dateFormatter = dateFormatter,
            title = { DatePickerTitle(datePickerState) },
            headline = { DatePickerHeadline(datePickerState, dateFormatter) },
            showModeToggle = false
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerHeadline(state: DateRangePickerState, dateFormatter: DatePickerFormatter) {
    // The 20sp text style applies only to the headline and not to the rest of the picker.
    ProvideTextStyle(TextStyle(fontSize = 20.sp)) {
        DateRangePickerDefaults.DateRangePickerHeadline(
            selectedStartDateMillis = state.selectedStartDateMillis,
            selectedEndDateMillis = state.selectedEndDateMillis,
            displayMode = state.displayMode,
            dateFormatter = dateFormatter
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerTitle(state: DateRangePickerState) {
    DateRangePickerDefaults.DateRangePickerTitle(
        displayMode = state.displayMode,
        modifier = Modifier.padding(start = LargePadding, top = MediumPadding, end = DefaultPadding)
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun resolveTextDefaults(): DatePickerColors {
    // Disabled selected days keep the OnSelected content color of enabled selected days; only
    // their container color changes, to Disabled.
    return DatePickerDefaults.colors(
        containerColor = ContainerColors.Default,
        titleContentColor = ContentColors.Secondary,
        headlineContentColor = ContentColors.Primary,
        weekdayContentColor = ContentColors.Primary,
        subheadContentColor = ContentColors.Secondary,
        navigationContentColor = ContentColors.Secondary,
        yearContentColor = ContentColors.Primary,
        currentYearContentColor = ContentColors.Accent,
        selectedYearContentColor = ContentColors.OnSelected,
        selectedYearContainerColor = ContainerColors.Selected,
        dayContentColor = ContentColors.Primary,
        disabledDayContentColor = ContentColors.Disabled,
        selectedDayContentColor = ContentColors.OnSelected,
        disabledSelectedDayContentColor = ContentColors.OnSelected,
        selectedDayContainerColor = ContainerColors.Selected,
        disabledSelectedDayContainerColor = ContainerColors.Disabled,
        todayContentColor = ContentColors.Accent,
        todayDateBorderColor = BorderColors.Accent,
        dayInSelectionRangeContainerColor = ContainerColors.Highlight,
        dayInSelectionRangeContentColor = ContentColors.Primary,
        dividerColor = BorderColors.divider,
        dateTextFieldColors = tracerTextFieldColors()
    )
}

/**
 * For example, id 42 returns "42". A larger id that resolves returns its resource name, and one
 * that does not resolve also returns its decimal string.
 */
fun getDisplayName(context: Context, id: Int): String {
    // Values up to 0xFFFFFF carry no resource package byte, so they are shown as plain numbers
    return if (id <= 0xFFFFFF) {
        id.toString()
    } else {
        try {
            // getResourceName throws NotFoundException for unknown ids, and the catch makes that
            // case fall back to the number instead of failing.
            context.resources.getResourceName(id)
        } catch (e: Resources.NotFoundException) {
            id.toString()
        }
    }
}
