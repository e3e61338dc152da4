package app.theme

/** The app's colour themes. */
enum class ThemeName { Topgolf, Flamingo, November, Rainforest }

/** A theme: its name and the style resource that applies it. */
interface ThemeSpec {
    val theme: ThemeName
    val themeResId: Int
}
