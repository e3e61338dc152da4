/*
 * Draws a tee's marker. Mode 0 shows a color dot under a top spacer. Any other mode shows a check
 * icon only for a selected tee, and nothing otherwise.
 */
package taldabex

import app.design.PaddingTokens
import app.design.SizeTokens
import app.design.StatusPalette

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import app.ui5.ShotIcon
import app.ui7.showColorDot

@Composable
fun TeeColorContent(
    mode: Int,
    tee: TeeData,
) {
    // Any mode value other than 0, not just 1, takes the icon branch.
    when (mode) {
        0 -> {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(SizeTokens.colorDotTopSpacing))
                // tee.color goes through android.graphics.Color.parseColor, which throws
                // IllegalArgumentException for a string it cannot parse.
                showColorDot(
                    color = Color(
                        android.graphics.Color.parseColor(tee.color),
                    ),
                )
            }
        }
        else -> {
            if (tee.isSelected) {
                // Decorative icon: contentDescription is null, so accessibility services skip it.
                Icon(
                    painter = ShotIcon.painterResource(
                        icon = R.drawable.shots_ic_btn_checked_18
                    ),
                    contentDescription = null,
                    modifier = Modifier.padding(
                        PaddingTokens.checkIconPadding
                    ),
                    tint = StatusPalette.checkIconTint
                )
            }
        }
    }
}
