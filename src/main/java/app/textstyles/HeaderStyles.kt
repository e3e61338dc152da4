package app.textstyles

import androidx.compose.ui.text.TextStyle
import app.typography.TextStyles

/** The text styles of section headers. */
object HeaderStyles {
    /** A list's caption header, e.g. "PLAYERS YOU ARE FOLLOWING - 3". */
    val caption: TextStyle get() = TextStyles.caption.bold
}
