/*
 * Composable pieces for a game screen: an instructions panel with a title and three fixed steps, a
 * done button, a section that stacks the instructions above a large done button, and centred body
 * text. It also turns course configurations into display text and derives state flags from range
 * events. Most text is resolved from string resources during composition.
 */
package app.ui5

import app.highlight.ButtonSize
import app.highlight.ButtonVariant
import app.theme.CornerRadius
import app.theme.Dimens
import app.theme.SurfaceColors
import app.theme.ThemeTokens
import app.R
import app.event3.EventStatus
import app.event3.RangeEvent2
import app.gamemode.ClosestToPin
import app.gamemode.CourseConfiguration
import app.gamemode.TaldaBex
import scorelabels.gameNameResId
import unitformat.unitLabel
import app.typography.TextStyles
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

@Composable
fun InstructionsScreen() {
    // The background is drawn before padding, so the rounded secondary surface also covers the
    // padded area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(SurfaceColors.secondary, RoundedCornerShape(CornerRadius.small))
            .padding(Dimens.Large),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(Dimens.Large)
    ) {
        Text(
            text = stringResource(id = R.string.instructions_title),
            color = ThemeTokens.text,
            style = TextStyles.body.regular
        )

        // The three step strings are passed in this order as the shot list, so they appear in that
        // order on screen.
        val steps = listOf(
            stringResource(id = R.string.instructions_step_1),
            stringResource(id = R.string.instructions_step_2),
            stringResource(id = R.string.instructions_step_3)
        )
        GameRecapScreens.ShotList(shots = steps, color = ThemeTokens.text, style = TextStyles.caption.regular)
    }
}

@Composable
fun DoneButton(text: String, onDoneButtonTap: () -> Unit) {
    BoxWithConstraints {
        PrimaryButton(
            text = text,
            onClick = onDoneButtonTap,
        )
    }
}

@Composable
fun PrimaryButtonSection(modifier: Modifier, onTap: () -> Unit) {
    // SpaceBetween pushes the done button to the bottom when the column has spare height, and the
    // spacer keeps at least a medium gap when it has none.
    Column(
        modifier = modifier.padding(bottom = Dimens.XXXLarge),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        InstructionsScreen()

        Spacer(modifier = Modifier.heightIn(min = Dimens.Medium))

        PrimaryButton(
            text = stringResource(id = R.string.done),
            variant = ButtonVariant.Primary,
            size = ButtonSize.Large,
            onClick = onTap,
        )
    }
}

@Composable
fun BodyText(text: String) {
    WallPadText(0f) {
        Text(text = text)
    }
}

@Composable
fun TextSection(text: String, modifier: Modifier) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        BodyText(text = text)
    }
}

@Composable
fun CourseConfiguration.toDisplayText(): String {
    // Closest-to-pin shows the hole and the distance, with a unit label only when a unit is set:
    // hole 7, distance 150 and label "m" give "7 (150 m)", and with no unit the result is "7
    // (150)". The other kind shows the game name for its hole set.
    return when (this) {
        is ClosestToPin -> {
            val units = unit?.let { stringResource(id = unitLabel(it).nameRes) }
            "$hole (${distance}${if (units == null) "" else " $units"})"
        }
        is TaldaBex -> stringResource(id = holeSet.gameNameResId)
    }

}

val RangeEvent2.isEnabledState: Boolean
    get() = when (status) {
        EventStatus.UPCOMING -> true
        EventStatus.ONGOING,
        EventStatus.ENDED,
        EventStatus.CANCELED -> false
    }

/**
 * Reports an error whenever a host user id is set, whatever the event's status.
 */
val RangeEvent2.hasError: Boolean
    get() = hostUserId != null
