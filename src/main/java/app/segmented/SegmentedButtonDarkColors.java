/*
 * Provides one shared dark color set. It has a container color blended from the container level
 * over the dark base, plus two button color triples built from dark tokens.
 */
package app.segmented;

import app.shared.SharedStatement;

import app.tokens.BaseColors;
import app.tokens.ColorTokens;
import app.tokens.SpacingTokens;
import app.tokens.StatusPalette;

import app.ui5.ColorMath;

public final class SegmentedButtonDarkColors extends SharedStatement {
    public static final SegmentedButtonDarkColors darkColors;

    static {
        long container = ColorMath.blend(SpacingTokens.containerLevel, BaseColors.dark);
        long primary = ColorTokens.darkPrimary;
        long content = StatusPalette.darkContent;
        // Both triples share the same content color, and the primary color doubles as the second
        // triple's effect color.
        darkColors = new SegmentedButtonDarkColors(container, new SegmentedButtonColor(primary, content, ColorTokens.darkAccent), new SegmentedButtonColor(ColorTokens.darkSecondary, content, primary), 2);
    }

    public SegmentedButtonDarkColors(Object first, Object second, Object third, int flags) {
        super(first, second, third, flags);
    }
}
