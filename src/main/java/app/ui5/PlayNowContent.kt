/*
 * A fixed-height play-now banner stacks three layers in a Box, with later children drawn over
 * earlier ones. The bottom layer is a full-size background, the middle is a gradient at the bottom
 * edge fading from transparent to the screen background, and the top is the play-now card, aligned
 * bottom-center with padding. A separate helper extracts a 5-bit field from an Int.
 */
@file:JvmName("PlayNowContent")

package app.ui5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import components.GradientBox
import images.PlayNowBackground
import app.theme.AppColors
import app.theme.Sizes
import app.theme.Spacing

@Composable
fun PlayNowSection(
    onPlayNowClick: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxWidth().height(Sizes.playNowSectionHeight)
    ) {
        PlayNowBackground.Content(Modifier.fillMaxSize(), null)
        // Fades the bottom of the background into the screen color
        GradientBox(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(Sizes.playNowGradientHeight),
            colors = listOf(Color.Transparent, AppColors.background),
        )
        PlayNowButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(Spacing.large),
            onPlayNowClick = onPlayNowClick,
        )
    }
}

// Returns the 5 bits of `package_` starting at bit `count`
fun extractBits(package_: Int, count: Int): Int {
    // The mask is 31; e.g. package_ 864 with count 5 gives 864 shr 5 = 27, and 27 and 31 = 27.
    return (package_ shr count) and ((1 shl 5) - 1)
}
