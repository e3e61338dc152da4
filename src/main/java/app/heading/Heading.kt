package app.heading

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.size.HeadingSize

/** A heading in the style of its [size]. */
@Composable
fun Heading(text: String, size: HeadingSize) {
    Text(text, style = size.style)
}
