/*
 * Singleton theme provider returning the Flamingo ThemeName and its style resource id, both held
 * in static final fields that are read directly.
 */
package app.assignment2;

import app.theme.ThemeName;

public final class FlamingoTheme implements ThemeProvider {

    public static final FlamingoTheme INSTANCE = new FlamingoTheme();

    public static final ThemeName THEME = ThemeName.Flamingo;
    public static final int themeResId = 2132017283;

    @Override
    public final ThemeName getTheme() {
        return THEME;
    }

    @Override
    public final int getThemeResId() {
        return themeResId;
    }
}
