/*
 * Draws an event category's results in Compose from a ResultUiState. Loading draws nothing. Loaded
 * draws a pull-to-refresh list: the category title, then the player's banner, an empty note or one
 * row per entry. The banner and every row share ScoreLine, which lays out place, name and score in
 * one row and can bold the line. scoreText turns each kind of score into its text, reading unit
 * and hole-in-one words from string resources.
 */
package results

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.coroutine.Distance
import app.coroutine.DistanceText
import app.coroutine.HioCount
import app.coroutine.HioState
import app.coroutine.Points
import app.textstyles.BodyStyles
import app.textstyles.TitleStyles
import app.theme.SizeTokens
import app.theme.StatusPalette
import app.theme.SurfaceColors
import com.dralatia.library.R
import event.leaderboard.result.LeaderboardListItem
import event.leaderboard.result.Loaded
import event.leaderboard.result.Loading
import event.leaderboard.result.ResultUiState
import event.leaderboard.result.UserScoreBanner
import units.MetricUnit
import units.YardsUnit

/**
 * An event category's results: nothing while loading; then the category's name, the player's own
 * place (when they have a score) and every player's place, name and score, best first. Back is the
 * host's (the action bar's up and the back button), so [onBack] has no control of its own here.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ResultScreen(state: ResultUiState, onPullRefresh: () -> Unit, onBack: () -> Unit) {
    // Loading draws nothing at all, not even a spinner, so the refresh indicator exists only once
    // a Loaded state arrives.
    when (state) {
        Loading -> Unit
        is Loaded -> {
            // A pull on the list asks for the results again; the indicator shows while they load.
            val pullRefreshState = rememberPullRefreshState(state.refreshing, onPullRefresh)
            // The pull gesture is read on the Box around the list, so a pull past the list's top
            // both drives pullRefreshState and moves the indicator drawn in the same Box.
            Box(Modifier.pullRefresh(pullRefreshState)) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize().background(SurfaceColors.secondary),
                    contentPadding = PaddingValues(vertical = SizeTokens.paddingSmall),
                ) {
                    item {
                        Text(
                            state.categoryName,
                            Modifier.padding(horizontal = SizeTokens.paddingMedium, vertical = SizeTokens.paddingSmall),
                            style = TitleStyles.titleStyle,
                        )
                    }
                    // A banner with a negative rank is dropped: rank -1 shows no banner, while
                    // rank 0 shows the banner with place 1.
                    state.userScoreBanner?.takeIf { it.rank >= 0 }?.let { banner -> item { ScoreBanner(banner) } }
                    // An empty list still gets the title and, if present, the banner, and this
                    // note takes the place of the rows, since items below then adds nothing.
                    if (state.leaderboardScoreList.isEmpty()) {
                        item {
                            Text(
                                stringResource(R.string.event_results_empty),
                                Modifier.padding(SizeTokens.paddingMedium),
                                color = StatusPalette.textSecondary,
                                style = BodyStyles.smallStyle,
                            )
                        }
                    }
                    // Rows follow the list's order and have no key, so Compose matches them to
                    // entries by position.
                    items(state.leaderboardScoreList) { ResultRow(it) }
                }
                // Drawn after the list in the same Box, the indicator sits over the list's top
                // centre and spins while state.refreshing is true.
                PullRefreshIndicator(state.refreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
            }
        }
    }
}

/** The player's own place: [UserScoreBanner.rank] is their zero-based place in the list. */
@Composable
private fun ScoreBanner(banner: UserScoreBanner) {
    Column(
        Modifier.fillMaxWidth().background(SurfaceColors.bannerBackground)
            .padding(horizontal = SizeTokens.paddingMedium, vertical = SizeTokens.paddingSmall),
    ) {
        Text(stringResource(R.string.event_results_mine), color = StatusPalette.textSecondary, style = BodyStyles.smallStyle)
        // The banner's rank is zero-based, so one is added for the shown place (rank 4 prints 5),
        // and its line is always bold.
        ScoreLine((banner.rank + 1).toString(), banner.name, banner.score, bold = true)
    }
}

@Composable
private fun ResultRow(item: LeaderboardListItem) {
    Box(Modifier.padding(horizontal = SizeTokens.paddingMedium, vertical = SizeTokens.paddingSmall)) {
        // Unlike the banner, the row prints rank as it is, with no added one, and bolds only the
        // current player's row.
        ScoreLine(item.rank.toString(), item.name, item.score, bold = item.isCurrentUser)
    }
}

@Composable
private fun ScoreLine(place: String, name: String, score: DistanceText?, bold: Boolean) {
    // Bold reaches only the name and the score; the place keeps normal weight.
    val weight = if (bold) FontWeight.Bold else FontWeight.Normal
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(SizeTokens.spacingSmall)) {
        // A fixed width for the place keeps names lined up from row to row, whatever the number of
        // digits in the place.
        Text(place, Modifier.width(SizeTokens.listIndexWidth), color = StatusPalette.textSecondary, style = BodyStyles.smallStyle)
        // weight(1f) gives the name all the width the place and the score leave, which pushes the
        // score to the row's end.
        Text(name, Modifier.weight(1f), color = StatusPalette.textPrimary, fontWeight = weight, style = BodyStyles.smallStyle)
        Text(scoreText(score), color = StatusPalette.textPrimary, fontWeight = weight, style = BodyStyles.smallStyle)
    }
}

/** A distance with its unit's short name ("288 m"), points as they are, holes in one with their count. */
@Composable
private fun scoreText(score: DistanceText?): String = when (score) {
    // A missing score prints nothing, leaving place and name. A hole in one prints the hole_in_one
    // string, and a HioCount adds " x" and its count (count 2 adds " x2").
    null -> ""
    is Points -> score.points
    is Distance -> when (score.lengthUnit) {
        // A distance of 288 in MetricUnit prints 288, a space and the unit_meters string. A unit
        // other than metres or yards prints the number alone.
        MetricUnit -> "${score.distance} ${stringResource(R.string.unit_meters)}"
        YardsUnit -> "${score.distance} ${stringResource(R.string.unit_yards)}"
        else -> score.distance
    }
    is HioState -> stringResource(R.string.hole_in_one) + ((score as? HioCount)?.let { " x${it.count}" } ?: "")
}
