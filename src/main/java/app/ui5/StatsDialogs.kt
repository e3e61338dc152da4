package app.ui5

import androidx.compose.runtime.Composable
import app.highlight.ButtonVariant
import app.score.AngryBirdsHighScore
import app.score.Chapter
import app.score.GameStat
import com.dralatia.library.enums.GameMode
import com.dralatia.library.service.api.stats.models.ApiGameStat
import org.threeten.bp.format.DateTimeFormatter

/**
 * lastPlayed must match yyyy-MM-dd'T'HH:mm:ss plus an offset such as +02:00 or Z. Any other shape
 * throws DateTimeParseException out of toGameStat.
 */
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
        // The panel is not dismissible, so this button is the only action it offers.
        ActionButton(variant = variant, text = buttonText, onClick = onClick)
    }

    /** Maps the API model to the local [GameStat] model. */
    internal fun ApiGameStat.toGameStat() = GameStat(
        gameMode = GameMode.fromServerId(gameMode),
        lastPlayed = lastPlayed?.let { parseTimestamp(it) },
        allTimeBestScore = allTimeBestScore,
        allTimeBestHandicap = allTimeBestHandicap,
        avgPerformanceHcp = avgPerformanceHcp,
        highScores = angryBirdsHighScores?.map {
            // A null high-score list maps to an empty list, so highScores is never null.
            AngryBirdsHighScore(
                chapter = Chapter.fromId(it.chapterId),
                stars = it.stars,
                attempts = it.attempts,
                score = it.score,
            )
        } ?: emptyList(),
    )

    /** Parses this string into a [Mi.f_2]. */
    internal fun String.parseIso(): Mi.f_2 = Mi.f_2.p(this)

    /** Parses a date-time string with a numeric UTC offset (e.g. `+02:00`). */
    private fun parseTimestamp(s: String): Mi.u_2 =
        Mi.u_2.n(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX").parse(s))
}
