/*
 * Provides one shared light color set, built in a single static field. It has a container blended
 * from the container level over the light base and two button color triples, and the second triple
 * takes its effect color from the page loader's accent.
 */
package app.segmented;

import app.shared.SharedStatement;

import app.theme.PageLoader;

import app.tokens.BaseColors;
import app.tokens.ColorTokens;
import app.tokens.SpacingTokens;
import app.tokens.StatusPalette;

import app.ui5.ColorMath;

public final class SegmentedButtonLightColors extends SharedStatement {
    public static final SegmentedButtonLightColors lightColors = new SegmentedButtonLightColors(ColorMath.blend(SpacingTokens.containerLevel, BaseColors.light), new SegmentedButtonColor(ColorTokens.lightPrimary, StatusPalette.lightContent, ColorTokens.lightAccent), new SegmentedButtonColor(ColorTokens.lightSecondary, StatusPalette.lightSecondaryContent, PageLoader.accentColor), 2);

    public SegmentedButtonLightColors(Object first, Object second, Object third, int flags) {
        super(first, second, third, flags);
    }
}
