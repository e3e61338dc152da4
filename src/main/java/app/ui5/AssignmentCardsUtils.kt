/*
 * Lays out assignment groups as a vertical stack of cards. AssignmentCardList walks the groups in
 * order and gives each one an AssignmentCard. Each AssignmentCard puts a CardHeader row above one
 * rendered card per assignment. The tap callback passes unchanged from the list down to every
 * card, and each card calls it with its own assignment. A helper at the end packs an Int into the
 * upper half of a Long.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.assignment2.AssignmentData
import app.assignment2.AssignmentsGroupData
import app.textstyles.BodyStyles
import app.textstyles.ShadowStyles
import app.theme.Dimens

const val ASSIGNMENT_CARDS_STABILITY = 0

@Composable
fun AssignmentCardList(
    assignmentsGroups: List<AssignmentsGroupData>,
    onUpdateClick: (AssignmentData) -> Unit,
) {
    // Gaps of Dimens.standard go between the group cards and before the trailing spacer, and an
    // empty group list still emits that spacer.
    Column(verticalArrangement = Arrangement.spacedBy(Dimens.standard)) {
        for (next in assignmentsGroups) {
            val nextGroupTitle = next.title
            val assignments = next.assignments
            // No modifier is passed, so each group card falls back to a bare Modifier that carries
            // only its top padding.
            AssignmentCard(null, nextGroupTitle, next.subtitle, assignments, onUpdateClick)
        }
        Spacer(Modifier.height(Dimens.standard))
    }
}

@Composable
fun AssignmentCard(
    modifier: Modifier?,
    header: String,
    subHeader: String,
    assignmentsList: List<AssignmentData>,
    onAssignmentCardTap: (AssignmentData) -> Unit,
) {
    val resolvedModifier = modifier ?: Modifier
    val spacing = Dimens.standard
    // This top padding adds to any gap the parent column already places between cards, so
    // consecutive groups sit further apart than the cards inside one group.
    val cardModifier = resolvedModifier.padding(top = spacing)
    Column(cardModifier, verticalArrangement = Arrangement.spacedBy(spacing)) {
        CardHeader(header, subHeader)
        val iterator = assignmentsList.iterator()
        while (iterator.hasNext()) {
            // A card's tap hands its assignment to the callback.
            val assignment = iterator.next()
            AssignmentWidgets.renderAssignmentCard(assignment) { onAssignmentCardTap(assignment) }
        }
    }
}

@Composable
fun CardHeader(
    header: String,
    subHeader: String
) {
    // The header sits at the start and the subheader at the end of a full-width row, and both are
    // centred vertically.
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(header, style = BodyStyles.mediumStyle)
        Text(subHeader, style = ShadowStyles.softShadow.regular)
    }
}

// Places value in the high 32 bits; the low 32 bits stay zero.
fun combineToLong(value: Int): Long {
    return (value.toLong() shl 32) or (0L and 0xFFFFFFFFL)
}
