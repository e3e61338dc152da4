/*
 * Draws one stateless score row in Compose: a leading icon beside a title and an optional
 * subtitle, the score label at the far end, and a divider underneath. All spacing, sizes, colours
 * and text styles come from theme tokens, so the row has no values of its own to keep in step.
 */
package app.ui7

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.ColorTokens
import app.theme.SizeTokens
import app.theme.SpacingTokens
import app.theme.StatusPalette
import app.scores.ScoreLabel
import app.textstyles.ShadowStyles

object ScoreCard {

    /**
     * iconRes is a drawable resource id. A null subtitle removes the second text line, and badge
     * is passed on to the score label unchanged.
     */
    @Composable
    fun drawScoreCard(title : String, subtitle : String?, score : String, badge : String?, iconRes : Int)
    {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Because the row fills the width and uses SpaceBetween, the score is pushed to the
            // far edge while the icon group stays at the start.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = SpacingTokens.cardHorizontal, vertical = SpacingTokens.cardVertical),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Row(
                    horizontalArrangement = Arrangement.spacedBy(SpacingTokens.cardHorizontal),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // contentDescription is null, so accessibility services skip the icon.
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(SizeTokens.icon),
                        tint = StatusPalette.iconTint
                    )

                    // Stacks the title above the subtitle so both lines share one column beside
                    // the icon.
                    Column(){

                    Text(
                    modifier = Modifier,
                    text = title,
                    style = ShadowStyles.mediumShadow.regular
                    )
                    // With a null subtitle no space is reserved, and the title alone is centred
                    // against the icon.
                    subtitle?.let {
                        Text(
                            text = it,
                            style = ShadowStyles.hardShadow.regular,
                            color = StatusPalette.navy_blue
                        )
                    } }
                }

                ScoreLabel.renderNumber(score, badge)
            }


            // The divider sits outside the padded row, so the card's padding does not inset it.
            HorizontalDivider(thickness = SpacingTokens.dividerThickness, color = ColorTokens.divider)

        }

    }
}
