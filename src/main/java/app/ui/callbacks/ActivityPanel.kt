package app.ui.callbacks

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.score.Challenge
import com.dralatia.library.enums.GameMode

/** A challenge card's panel on Home: the game mode the challenge is played in. */
@Composable
fun ActivityPanel(challenge: Challenge, gameMode: GameMode) {
    Text(stringResource(gameMode.nameResId))
}
