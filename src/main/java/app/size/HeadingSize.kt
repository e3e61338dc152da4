package app.size

import androidx.compose.ui.text.TextStyle
import app.textstyles.HeadingStyles

/** A heading's size, with its text style. */
enum class HeadingSize(val style: TextStyle) {
    XSmall(HeadingStyles.tinyStyle),
}
