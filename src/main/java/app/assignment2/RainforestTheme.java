/*
 * Singleton theme provider that pairs one fixed ThemeName constant with a fixed style resource id;
 * callers share INSTANCE and always read the same pair.
 */
package app.assignment2;

import app.theme.ThemeName;

public final class RainforestTheme implements ThemeProvider {

    public static final RainforestTheme INSTANCE = new RainforestTheme();

    public static final ThemeName THEME = ThemeName.Rainforest;
    public static final int themeResId = 2132017280;

    @Override
    public final ThemeName getTheme() {
        return THEME;
    }

    @Override
    public final int getThemeResId() {
        return themeResId;
    }
}
