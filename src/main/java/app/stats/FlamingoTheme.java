/*
 * Singleton theme whose getters return the Flamingo color scheme and a fixed style resource id,
 * both set once in the static initializer.
 */
package app.stats;

import app.theme.ColorScheme;

public final class FlamingoTheme implements Theme {
    public static final FlamingoTheme INSTANCE = new FlamingoTheme();
    public static final ColorScheme colorScheme;
    public static final int styleRes;

    static {
        colorScheme = ColorScheme.Flamingo;
        // style resource id
        styleRes = 2132017283;
    }

    @Override // app.theme.ThemeSpec
    public int getStyleRes() {
        return styleRes;
    }

    @Override // app.theme.ThemeSpec
    public ColorScheme getColorScheme() {
        return colorScheme;
    }
}
