/*
 * Singleton theme provider returning the November ThemeName together with its fixed style resource
 * id; both values are static and never change.
 */
package app.assignment2;

import app.theme.ThemeName;

public final class NovemberTheme implements ThemeProvider {

    public static final NovemberTheme INSTANCE = new NovemberTheme();

    public static final ThemeName THEME = ThemeName.November;
    public static final int themeResId = 2132017282;

    @Override
    public final ThemeName getTheme() {
        return THEME;
    }

    @Override
    public final int getThemeResId() {
        return themeResId;
    }
}
