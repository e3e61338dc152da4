/*
 * Draws the play-now card's centred, accent-coloured label and makes the whole box a single tap
 * target for the given handler.
 */
package app.ui5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.textstyles.ShadowStyles
import app.theme.AccentColors
import app.theme.Spacing

/** The play-now card's content: its label, the whole card taps through to [onPlayNowClick]. */
@Composable
fun PlayNowCardContent(onPlayNowClick: () -> Unit) {
    // clickable comes before padding, so the tap area covers the padding as well as the label;
    // swapping the two would shrink it to the inner content.
    Box(
        Modifier.fillMaxWidth().clickable(onClick = onPlayNowClick).padding(Spacing.medium),
        contentAlignment = Alignment.Center
    ) {
        Text(stringResource(R.string.button_play_now), color = AccentColors.primary, style = ShadowStyles.mediumShadow.bold)
    }
}
