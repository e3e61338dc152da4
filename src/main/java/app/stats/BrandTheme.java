/*
 * Singleton theme whose getters return its color scheme constant and a fixed style resource id,
 * both set once in the static initializer and never changed.
 */
package app.stats;

import app.theme.ColorScheme;

public final class BrandTheme implements Theme {
    public static final BrandTheme INSTANCE = new BrandTheme();
    public static final ColorScheme colorScheme;
    public static final int styleRes;

    static {
        colorScheme = ColorScheme.Topgolf;
        // style resource id
        styleRes = 2132017281;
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
