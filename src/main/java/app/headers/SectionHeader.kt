package app.headers

import androidx.compose.runtime.Composable
import app.heading.Heading
import app.sizing.HeaderSize

/** A section's header: its [title] as a [Heading] of [size]. */
@Composable
fun SectionHeader(title: String, size: HeaderSize) {
    Heading(title, size)
}
