/*
 * Builds a full-width clickable card for an assignment: renderAssignmentCard wraps
 * renderAssignmentContent in renderClickableCard, which passes the assignment id back to the tap
 * callback. The content draws a status chip, the title icon, an optional caption and a column of
 * icon-label rows, in that order.
 */
package app.ui5

import app.assignment2.AssignmentData
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.chips.IconUtils
import app.design.SizeVariant
import app.ui7.showDataImage
import app.components.IconLabelData
import app.ui5.ShotIcon
import app.theme.ElevationTokens
import app.theme.SizeTokens
import app.theme.StatusPalette
import app.theme.SurfacePalette
import app.typography.TextStyles

object AssignmentWidgets {

    @Composable
    fun renderAssignmentCard(data: AssignmentData, onAssignmentCardTap: (String) -> Unit) {
        val assignmentId: String = data.id
        renderClickableCard(assignmentId, onAssignmentCardTap) { renderAssignmentContent(data) }
    }

    @Composable
    fun renderClickableCard(assignmentId: String, onAssignmentCardTap: (String) -> Unit, content: @Composable () -> Unit) {
        val modifier = Modifier.fillMaxWidth()
        val colors = CardDefaults.cardColors(containerColor = SurfacePalette.card)
        val elevation = CardDefaults.cardElevation(defaultElevation = ElevationTokens.card)
        // Keyed on both the id and the callback, so the click lambda is rebuilt only when either
        // one changes, and Card otherwise gets the same instance across recompositions.
        val onCardTap = remember(assignmentId, onAssignmentCardTap) {
            { onAssignmentCardTap(assignmentId) }
        }
        Card(onClick = onCardTap, modifier = modifier, colors = colors, elevation = elevation) { content() }
    }

    @Composable
    fun renderAssignmentContent(data: AssignmentData) {
        val tagInfo = data.statusTag
        val iconRes = tagInfo.source()
        val reason = tagInfo.labelRes()
        // The status chip takes its icon from source() and its text from the string resource named
        // by labelRes().
        IconUtils.createBackgroundTransform(iconRes, RequestHelpers.string(reason))
        val title = data.title
        ShotIcon.show(title = title, size = SizeVariant.XSmall)
        val assignedTo = data.description
        // No caption is emitted when description is null.
        assignedTo?.let { Text(text = it, style = TextStyles.caption.regular, color = StatusPalette.secondaryText) }
        Column(
            verticalArrangement = Arrangement.spacedBy(SizeTokens.xxSmall),
        ) {
            // Each item must be an IconLabelData; any other type makes the cast throw during
            // composition.
            data.items.forEach { item -> showDataImage(item as IconLabelData) }
        }
    }

    fun areEqual(a: Int, b: Int): Boolean {
        return a == b
    }

    const val NONE = 0
}
