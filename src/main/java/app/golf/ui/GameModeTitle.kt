package app.golf.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.TextColors
import app.typography.TextStyles
import com.dralatia.library.enums.GameMode

/** A game mode's icon and name in a row: the first commit's GameModeContent, kind 0. */
@Composable
fun GameModeTitle(gameMode: GameMode) {
    GameModeContent(gameMode, 0).Content()
}

/** What a game mode is about: its description. */
@Composable
fun GameModeContent(gameMode: GameMode) {
    Text(stringResource(gameMode.description), color = TextColors.secondary, style = TextStyles.body.regular)
}
