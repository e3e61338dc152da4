/*
 * Singleton theme whose getters return the Rainforest color scheme and a fixed style resource id,
 * both set once in the static initializer.
 */
package app.stats;

import app.theme.ColorScheme;

public final class RainforestTheme implements Theme {
    public static final RainforestTheme INSTANCE = new RainforestTheme();
    public static final ColorScheme colorScheme;
    public static final int styleRes;

    static {
        colorScheme = ColorScheme.Rainforest;
        // style resource id
        styleRes = 2132017280;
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
