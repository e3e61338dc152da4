package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.gamemode.ClosestToPin
import app.gamemode.CourseConfiguration
import app.gamemode.TaldaBex
import scorelabels.gameNameResId
import unitformat.unitLabel

/**
 * A course configuration as text: ScreenContent.kt's `CourseSource.toDisplayText` (that file is out)
 * for the game setup's configuration. Closest to the pin: "7 (125)" for hole 7 at 125, with the unit's
 * label after the distance when there is a unit; virtual golf: the holes played.
 */
@Composable
fun toDisplayText(configuration: CourseConfiguration): String = when (configuration) {
    is ClosestToPin -> {
        val units = configuration.unit?.let { stringResource(unitLabel(it).nameRes) }
        "${configuration.hole} (${configuration.distance}${if (units == null) "" else " $units"})"
    }
    is TaldaBex -> stringResource(configuration.holeSet.gameNameResId)
}
