/*
 * Composes the header of the game mode selector: the localized header string is drawn as Text with
 * the medium shadow text style, using a modifier built from the content padding token.
 */
package app.gamemode2

import app.dispatch.Composer
import app.textstyles.ShadowStyles
import app.ui5.StringResources
import com.dralatia.coach.R
import dimens.SizeTokens
import functions.ContentRenderer
import material.Text
import modifier.ModifierCompanion
import typography.TextStyle

object GameModeHeaderItem : ContentRenderer<androidx.compose.foundation.lazy.a_2, Composer, Int, Unit> {

    override fun invoke(
        itemScope: androidx.compose.foundation.lazy.a_2,
        composer: Composer,
        changed: Int
    ) {
        // When the changed flags match this pattern and the composer allows skipping, nothing is
        // emitted and the group is skipped to its end.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.b_2.l(
                ModifierCompanion,
                SizeTokens.contentPadding,
                SizeTokens.contentPadding,
                0.0f,
                0.0f,
                12
            )
            // The string is looked up through the composer on each composition that reaches this
            // branch.
            val text = StringResources.getStringRes(R.string.game_mode_selector_header, composer)

            Text(
                text,
                modifier,
                0L,
                0L,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                ShadowStyles.mediumShadow.textStyle as TextStyle,
                composer,
                0,
                0,
                65532,
            )
        }
    }
}
