package app.ui5

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dralatia.mappers.AngleMode
import app.numbers.NumberFormats
import com.dralatia.library.R
import com.dralatia.library.view.helpers.DistanceType
import java.text.NumberFormat

/** One tile of the player profile's highlights (app.ui7.StatsGrid): what it shows, its value and its unit, if any. */
data class StatItem(val kind: StatKind, val value: String, val suffix: String?)

/** The highlights the player profile shows, each with its title. */
enum class StatKind(@StringRes val title: Int) {
    LONGEST_SHOT(R.string.recap_longest_shot),
    FASTEST_BALL_SPEED(R.string.stat_fastest_ball_speed),
    FASTEST_CLUB_SPEED(R.string.stat_fastest_club_speed),
    TOTAL_SHOTS(R.string.stat_total_shots),
    RANGE_VISITS(R.string.stat_range_visits),
    TOTAL_TIME_AT_RANGE(R.string.stat_time_at_range),
}

/** Whole numbers in the user's locale, grouped (12,345). */
object NumberFormatter {
    fun format(value: Int): String = NumberFormat.getIntegerInstance().format(value)
}

/** The short labels of the player's distance and speed units. */
object DistanceFormatter {
    @Composable
    fun distanceUnit(type: DistanceType): String =
        stringResource(if (type == DistanceType.METRIC) R.string.unit_meters else R.string.unit_yards)

    @Composable
    fun speedUnit(mode: AngleMode): String = stringResource(NumberFormats.labelFor(mode).labelRes)
}
