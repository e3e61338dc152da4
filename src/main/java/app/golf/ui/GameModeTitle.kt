package app.golf.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.Spacing
import app.theme.TextColors
import app.typography.TextStyles
import com.dralatia.library.enums.GameMode

/** A game mode's icon and name in a row. */
@Composable
fun GameModeTitle(gameMode: GameMode) {
    Row(horizontalArrangement = Arrangement.spacedBy(Spacing.small), verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(gameMode.iconResId), contentDescription = null, Modifier.size(24.dp))
        Text(stringResource(gameMode.nameResId), style = TextStyles.title.bold)
    }
}

/** What a game mode is about: its description. */
@Composable
fun GameModeContent(gameMode: GameMode) {
    Text(stringResource(gameMode.description), color = TextColors.secondary, style = TextStyles.body.regular)
}
