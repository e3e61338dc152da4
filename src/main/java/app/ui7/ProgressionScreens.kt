/*
 * Renders the progression card. When the progression's userState is present, it goes to
 * ScreenContent inside a full-width, padded, elevated card using the progression colour tokens.
 * When userState is absent, nothing is composed.
 */
package app.ui7

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.profile3.ProgressionState
import app.theme.ContainerColors
import app.theme.PaddingTokens
import app.theme.SpacingTokens
import app.theme.UtilsTokens

class ProgressionScreens {
    companion object {
        const val DEFAULT_VALUE = 0

        @Composable
        fun showProgressionSection(progressionState: ProgressionState) {
            // This early return skips the Box and the Card entirely when userState is null.
            val progressionDetails = progressionState.progression.userState ?: return
            // The Box holds a single Card, so TopStart alignment only matters if more children are
            // added.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                Card(
                    modifier = Modifier.fillMaxWidth().padding(SpacingTokens.cardPadding),
                    colors = CardDefaults.cardColors(
                        containerColor = ContainerColors.progressionCard,
                        contentColor = UtilsTokens.onProgressionCard
                    ),
                    elevation = CardDefaults.cardElevation(defaultElevation = PaddingTokens.elevation)
                ) {
                    ScreenContent(progressionDetails)
                }
            }
        }
    }
}
