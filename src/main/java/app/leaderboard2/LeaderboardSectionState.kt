package app.leaderboard2

import androidx.annotation.StringRes
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import app.leaderboard3.LeaderboardCategoryState

/** The look that every category card of the leaderboard list shares. */
class LeaderboardCardStyle(
    val colors: CardColors,
    val elevation: CardElevation,
    val startIcon: Painter,
    val endIcon: Painter,
)

/**
 * One section of the leaderboard list: its title (tappable when [onTitleClick] is set), its
 * categories, and what it shows when it has none.
 */
class LeaderboardUiState(
    @StringRes val titleRes: Int,
    val categories: List<LeaderboardCategoryState>,
    val onLeaderboardSectionTap: (LeaderboardCategoryState) -> Unit,
    val cardStyle: LeaderboardCardStyle,
    val onTitleClick: (() -> Unit)?,
    val emptyContent: (@Composable () -> Unit)?,
)
