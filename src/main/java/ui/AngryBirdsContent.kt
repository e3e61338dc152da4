package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.angrybirds.ui.AngryBirdsState
import app.angrybirds.ui.ChapterComponents
import app.theme.SizeTokens
import app.theme.StatusPalette
import app.ui7.SummaryContent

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
                state.summary?.let { SummaryContent(it) }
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
