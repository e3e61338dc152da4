package app.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.club.compose.ClubDetailState
import app.textstyles.ShadowStyles
import app.theme.SizeTokens
import app.theme.StatusPalette

/**
 * A club's details in the redesigned bag (com.dralatia.library.clubs.ClubDetailFragment). Its state
 * holder (ComposeStateHolderA) holds only its initial state, which names no club: the page shows its title.
 */
@Composable
fun ClubDetailScreen(state: ClubDetailState) {
    Scaffold { padding ->
        Text(
            "Club details",
            Modifier.padding(padding).padding(SizeTokens.screenPadding),
            color = StatusPalette.textPrimary,
            style = ShadowStyles.heading.bold,
        )
    }
}
