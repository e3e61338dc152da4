package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.angrybirds.ui.AngryBirdsState
import app.angrybirds.ui.AngryBirdsSummary
import app.angrybirds.ui.ChapterComponents
import app.textstyles.LinkStyles
import app.theme.AccentColors
import app.theme.SizeTokens
import app.theme.StatusPalette
import com.dralatia.library.R

/**
 * The Angry Birds scores page: the summary of stars and chapters played, then one card a chapter
 * in order, under the loading indicator while the scores load.
 */
@Composable
fun showFillState(state: AngryBirdsState) {
    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier.fillMaxSize().background(StatusPalette.lightSurface),
            verticalArrangement = Arrangement.spacedBy(SizeTokens.small),
        ) {
            item {
                state.summary?.let { summaryContent(it) }
            }
            itemsIndexed(state.chapters) { index, chapter ->
                // The cards alternate the side their panel sits on; a chapter without a score
                // shows in grey.
                ChapterComponents.ChapterCard(
                    scoreboardState = chapter.scoreBoardState,
                    chapter = chapter.chapter,
                    isSelectable = index % 2 == 0,
                    isLoading = chapter.enabled,
                )
            }
        }
        if (state.loading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}

/** Stars collected of the stars there are, and chapters played of the chapters there are. */
@Composable
private fun summaryContent(summary: AngryBirdsSummary) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = SizeTokens.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = "${summary.stars}/${summary.maxStars}",
            style = LinkStyles.visitedLinkStyle,
            color = if (summary.enabled) AccentColors.primary else StatusPalette.onSurface,
        )
        Text(text = stringResource(R.string.summary_summary_in_progress), style = LinkStyles.visitedLinkStyle)
        Text(text = "${summary.chaptersPlayed}/${summary.totalChapters}", style = LinkStyles.visitedLinkStyle)
    }
}
