/*
 * Supplies a segmented button's content as a composable extension on W_2. When showIcon is true, a
 * painter tinted with color.contentColor goes to I0_2.a and c_2.b gets a spacing-sized modifier.
 * The text always follows via H1_2.b in the small heading style.
 */
package app.segmented

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.dimens.PaddingTokens
import app.dimens.SizeTokens
import app.textstyles.HeadingStyles
import i0.W_2
import i0.c_2
import x0.H1_2
import x0.I0_2

class IconButtonContent(
    val showIcon: Boolean,
    val color: SegmentedButtonColor,
    val text: String,
) : @Composable W_2.() -> Unit {
    @Composable
    override fun invoke(iconButtonContent: W_2) {

        // With showIcon false, only the text is emitted, with no spacing before it.
        if (this.showIcon) {
            I0_2.a(
                painter = painterResource(2131231251),
                contentDescription = "",
                modifier = androidx.compose.foundation.layout.c_2.j(Modifier, PaddingTokens.icon),
                tint = this.color.contentColor,
            )
            c_2.b(
                modifier = androidx.compose.foundation.layout.c_2.j(Modifier, SizeTokens.iconSpacing),
            )
        }

        H1_2.b(
            text = this.text,
            style = HeadingStyles.smallStyle,
        )
    }
}
