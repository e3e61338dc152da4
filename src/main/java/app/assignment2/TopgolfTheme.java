/*
 * Shared-instance theme provider whose getTheme and getThemeResId always return the same static
 * constant and resource id stored in this class.
 */
package app.assignment2;

import app.theme.ThemeName;

public final class TopgolfTheme implements ThemeProvider {

    public static final TopgolfTheme INSTANCE = new TopgolfTheme();

    public static final ThemeName THEME = ThemeName.Topgolf;
    public static final int themeResId = 2132017281;

    @Override
    public final ThemeName getTheme() {
        return THEME;
    }

    @Override
    public final int getThemeResId() {
        return themeResId;
    }
}
