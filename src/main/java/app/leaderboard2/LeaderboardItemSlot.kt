package app.leaderboard2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Fixed items of a leaderboard section: kind 0 is the section title, any other kind the empty-list content. */
@Composable
internal fun LeaderboardItemSlot(kind: Int, owner: LeaderboardUiState) {
    // Kind 0 draws the title; any other kind draws emptyContent, and nothing when it is null.
    when (kind) {
        0 -> ClickableLabel(
            stringResource(owner.titleRes),
            owner.onTitleClick,
        )

        else -> owner.emptyContent?.invoke()
    }
}
