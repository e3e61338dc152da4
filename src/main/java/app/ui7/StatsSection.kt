/*
 * Gathers unrelated helpers: a base kind whose hash and text come from its class name, and a
 * composable that turns converted highlight figures into formatted stat tiles on a themed surface.
 * It also has character utilities for radix checks, case-insensitive comparison, whitespace tests
 * and capitalisation.
 */
package app.ui7

import app.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui5.NumberFormatter
import app.ui5.DistanceFormatter
import app.theme.StatusPalette
import app.theme.SurfaceColors
import androidx.compose.material.Surface
import app.highlights.ConvertedHighlights
import app.ui5.StatItem
import app.ui5.StatKind
import duration.PlayTimeUnit as Unit

abstract class DescriptorKind {
    // Selects which behaviour hashCode and toString use
    @JvmField
    val variant: Int = 2

    /**
     * variant is always 2, so every instance of the same subclass hashes to its simple class
     * name's hash.
     */
    override fun hashCode(): Int = when (variant) {
        2 -> toString().hashCode()
        else -> super.hashCode()
    }

    override fun toString(): String = when (variant) {
        // Anonymous subclasses have no simple name, so the !! throws for them; subclasses must be
        // named.
        2 -> this::class.simpleName!!
        else -> super.toString()
    }
}

@Composable
fun StatsGrid(stats: ConvertedHighlights) {
        // toInt truncates the distance, so 187.9 is shown as 187.
        val longestShot = stats.longestShot.let { (distance, type) ->
            StatItem(kind = StatKind.LONGEST_SHOT, value = NumberFormatter.format(distance.toInt()), suffix = DistanceFormatter.distanceUnit(type),)
        }
        val fastestBall = stats.fastestBallSpeed.let { (speed, mode) ->
            StatItem(kind = StatKind.FASTEST_BALL_SPEED, value = NumberFormatter.format(speed.toInt()), suffix = DistanceFormatter.speedUnit(mode),)
        }
        // fastestClubSpeed may be null; the tile is then null and listOfNotNull drops it below.
        val fastestClub = stats.fastestClubSpeed?.let { (speed, mode) ->
            StatItem(kind = StatKind.FASTEST_CLUB_SPEED, value = NumberFormatter.format(speed.toInt()), suffix = DistanceFormatter.speedUnit(mode),)
        }
        val totalShots = StatItem(kind = StatKind.TOTAL_SHOTS, value = NumberFormatter.format(stats.totalShots), suffix = null,)
        val rangeVisits = StatItem(kind = StatKind.RANGE_VISITS, value = NumberFormatter.format(stats.rangeVisits), suffix = null,)
        val timeAtRange = stats.timeAtRange.let { (value, unit) ->
            val s = NumberFormatter.format(value.toInt())
            // This when has no else branch, so any new PlayTimeUnit value breaks compilation until
            // a string is chosen for it here.
            val unitString = when (unit) {
                Unit.MINUTES -> stringResource(R.string.time_minutes)
                Unit.SECONDS -> stringResource(R.string.timer_seconds)
            }
            StatItem(kind = StatKind.TOTAL_TIME_AT_RANGE, value = s, suffix = unitString,)
        }

        // Argument order fixes tile order; with no club speed the list holds five items instead of
        // six.
        val statsList = listOfNotNull(
            longestShot, fastestBall, fastestClub, totalShots, rangeVisits, timeAtRange
        )

        Surface(color = SurfaceColors.background, contentColor = StatusPalette.textPrimary,) {
            StatsSection(stats = statsList,)
        }
}

@Suppress("NOTHING_TO_INLINE")
inline fun checkRadix(radix: Int) {
    require(radix in 2..36) {
        "radix $radix was not in valid range ${IntRange(2, 36)}"
    }
}

fun Char.charsEqualIgnoreCase(other: Char, ignoreCase: Boolean): Boolean =
    if (!ignoreCase) {
        this == other
    } else {
        val uc1 = this.uppercaseChar()
        val uc2 = other.uppercaseChar()
        // Some characters match only after their uppercase forms are lowercased again, so both
        // comparisons are made.
        uc1 == uc2 || uc1.lowercaseChar() == uc2.lowercaseChar()
    }

fun Char.isWhitespaceOrSpace(): Boolean =
    Character.isWhitespace(this) || Character.isSpaceChar(this)

fun Char.capitalizeChar(): String {
    var titled = toString().uppercase()
    // For chars whose uppercase is represented by multiple chars, keep the first one uppercase and lowercase the rest.
    if (titled.length > 1) {
        if (this != '\u0149') {
            // Keeps the first char uppercase and lowercases the rest; the single excluded
            // character keeps its full uppercase form.
            titled = titled[0] + titled.substring(1).lowercase()
        }
    } else {
        // Title case differs from uppercase for digraphs, so 'ǆ' becomes 'ǅ' rather than 'Ǆ'.
        titled = Character.toTitleCase(this).toString()
    }
    return titled
}
