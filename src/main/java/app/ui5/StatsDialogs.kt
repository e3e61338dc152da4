/*
 * Builds a non-dismissible single-button action dialog and converts server game statistics into
 * the local GameStat model. The conversion parses the optional last-played string with an
 * offset-bearing pattern such as 2024-05-01T10:00:00+02:00 or a trailing Z; a string without an
 * offset makes the parse throw. A missing high-score list becomes an empty list.
 */
package app.ui5

import androidx.compose.runtime.Composable
import app.highlight.ButtonVariant
import app.score.AngryBirdsHighScore
import app.score.Chapter
import app.score.GameStat
import com.dralatia.library.enums.GameMode
import com.dralatia.library.enums.fromServerId
import com.dralatia.library.service.api.stats.models.ApiGameStat
import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

object StatsDialogs {

    /** Shared dialog wrapper for simple action dialogs. */
    @Composable
    internal fun ShowActionDialog(
        title: String,
        subtitle: String?,
        variant: ButtonVariant?,
        buttonText: String,
        icon: (@Composable () -> Unit)? = {},
        onClick: () -> Unit,
    ) = TitledPanel(
        icon = icon,
        title = title,
        subtitle = subtitle,
        dismissible = false,
    ) {
        // A null variant falls back to ButtonVariant.Primary, so callers may pass null to get the
        // default button style.
        PrimaryButton(text = buttonText, variant = variant ?: ButtonVariant.Primary, onClick = onClick)
    }

    /** Maps the API model to the local [GameStat] model. */
    internal fun ApiGameStat.toGameStat() = GameStat(
        gameMode = GameMode.fromServerId(gameMode),
        lastPlayed = lastPlayed?.let { parseTimestamp(it) },
        allTimeBestScore = allTimeBestScore,
        allTimeBestHandicap = allTimeBestHandicap,
        avgPerformanceHandicap = avgPerformanceHcp,
        angryBirdsHighScores = angryBirdsHighScores?.map {
            // Arguments are positional in chapter, attempts, stars, score order, so reordering the
            // constructor's parameters would pair values with the wrong fields.
            AngryBirdsHighScore(
                Chapter.fromId(it.chapterId),
                it.attempts,
                it.stars,
                it.score,
            )
        } ?: emptyList(),
    )

    /** Parses this string into an [Instant]. */
    internal fun String.parseIso(): Instant = Instant.parse(this)

    /** Parses a date-time string with a numeric UTC offset (e.g. `+02:00`). */
    private fun parseTimestamp(s: String): ZonedDateTime =
        ZonedDateTime.from(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX").parse(s))
}
