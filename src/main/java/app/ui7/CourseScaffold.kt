/*
 * Draws a pill-shaped row of equal-width text segments from a colour set read as a triple. The
 * first value is the container fill, the second the selected segment's colours and the third the
 * unselected ones. Selection is not held here: the caller passes selectedIndex and must update it
 * from onSelect for the highlight to move.
 */
package app.ui7

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.segmented.SegmentedButtonColor
import app.shared.SharedStatement

/**
 * A segmented control (the group SegmentedButtonRecomposerList runs): one segment per tab, the
 * [selectedIndex] one in the colour set's selected colours, the others in its unselected ones; a
 * tap on a segment reports its index to [onSelect].
 */
@Composable
fun CourseScaffold(
    tabs: List<String>,
    selectedIndex: Int,
    colors: SharedStatement,
    modifier: Modifier = Modifier,
    onSelect: (Int) -> Unit
) {
    // The first value must be a Long; its bits are reinterpreted as a packed Compose colour value.
    // Any other type makes the cast throw.
    val container = Color((colors.first as Long).toULong())
    Row(
        modifier = modifier.clip(RoundedCornerShape(8.dp)).background(container).padding(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A selectedIndex outside the tabs' range matches no segment, so every segment is drawn
        // unselected.
        tabs.forEachIndexed { index, tab ->
            val selected = index == selectedIndex
            // Both the second and third values must be SegmentedButtonColor, or the cast throws
            // when that segment is drawn.
            val segment = (if (selected) colors.second else colors.third) as SegmentedButtonColor
            // Clipping before the background gives the segment fill 6 dp rounded corners. Putting
            // selectable before the vertical padding makes the padded area part of the tap target.
            Text(
                text = tab,
                color = Color(segment.contentColor.toULong()),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(6.dp))
                    .background(Color(segment.backgroundColor.toULong()))
                    .selectable(selected = selected, role = Role.Tab) { onSelect(index) }
                    .padding(vertical = 8.dp)
            )
        }
    }
}
