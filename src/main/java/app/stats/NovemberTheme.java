/*
 * Singleton theme whose getters return the November color scheme and a fixed style resource id,
 * both set once in the static initializer.
 */
package app.stats;

import app.theme.ColorScheme;

public final class NovemberTheme implements Theme {
    public static final NovemberTheme INSTANCE = new NovemberTheme();
    public static final ColorScheme colorScheme;
    public static final int styleRes;

    static {
        colorScheme = ColorScheme.November;
        // style resource id
        styleRes = 2132017282;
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
