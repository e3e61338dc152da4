/*
 * Composes one GameMode in a layout chosen by kind. Kind 0 shows the icon beside its name, with
 * the name passed through collapseSpaces. Kinds 1 and 2 show the icon alone at default size. Kind
 * 3 shows a title with a description, and any other kind shows the icon at PaddingTokens.iconSize.
 */
package app.golf.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.R
import app.textstyles.ShadowStyles
import app.theme.PaddingTokens
import app.theme.SizeTokens
import app.ui5.GameModeIcon
import app.ui5.ResourceIcon
import app.ui5.getStringRes
import app.ui5.titleAndDescription
import app.wifi.RequestHelpers
import com.dralatia.library.enums.GameMode

internal class GameModeContent(private val mode: GameMode, private val kind: Int) {
    @Composable
    fun Content() {
        when (kind) {
            0 -> Row(
                horizontalArrangement = Arrangement.spacedBy(SizeTokens.spacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                GameModeIcon(mode.iconResId)
                Text(
                    text = RequestHelpers.collapseSpaces(getStringRes(mode.nameResId)),
                    style = ShadowStyles.softShadow.style
                )
            }
            1 -> ResourceIcon(iconResId = mode.iconResId)
            2 -> ResourceIcon(iconResId = mode.iconResId)
            // The title is always the close string, and only the description depends on mode.
            3 -> titleAndDescription(
                title = getStringRes(R.string.close),
                description = RequestHelpers.collapseSpaces(getStringRes(mode.nameResId))
            )
            else -> ResourceIcon(
                iconResId = mode.iconResId,
                size = PaddingTokens.iconSize
            )
        }
    }
}
