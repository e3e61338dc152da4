/*
 * Renders the text column inside a chapter panel from a stored chapter number, title and
 * scoreboard. Calling an instance, as ChapterPanel does, draws the lines through ChapterComponents
 * helpers.
 */
package app.angrybirds.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import app.textstyles.TitleStyles
import app.theme.SizeTokens

internal data class ChapterHeaderContent(
    private val chapterIndex: Int,
    private val title: String,
    private val scoreboardState: AngryBirdsChapterScoreboardState

) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(SizeTokens.small),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Gives a title line such as "3. Name", which is always followed by the attempts line.
            Text(text = "$chapterIndex. $title", style = TitleStyles.titleStyle)
            ChapterComponents.titleLabel(attempts = scoreboardState.attempts)
            // The high-score and stars lines appear only when those values are non-null, so EMPTY
            // shows just the title and zero attempts.
            scoreboardState.highScore?.let { ChapterComponents.scoreText(score = it) }
            scoreboardState.stars?.let { ChapterComponents.progressLabel(stars = it) }
        }
    }
}
