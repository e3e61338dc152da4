package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.model.Insight
import app.model.InsightHeader
import app.theme.Spacing
import app.theme.TextColors
import app.typography.TextStyles
import com.dralatia.library.R
import com.dralatia.library.view.helpers.DistanceType

/*
 * The pieces the stats screen (app.stats.ui.StatsScreen) and its insights (InsightsUi.kt) call
 * and no file declares, under the names they call.
 */

/** The insights as sections; only a saved assessment's open to their details on a tap. */
@Composable
fun ShotList(insights: List<Insight>, distanceType: DistanceType, isViewInsightsFromSavedAssessmentScreen: Boolean) {
    Column(Modifier.padding(horizontal = Spacing.medium), verticalArrangement = Arrangement.spacedBy(Spacing.small)) {
        insights.forEach { insightSection(it, distanceType, isViewInsightsFromSavedAssessmentScreen) }
    }
}

/** An insight's details, under its title and text when opened. */
@Composable
fun insightDetails(insight: Insight) {
    val details = insight.insightDetails ?: return
    Text(stringResource(insightTextRes(details)), Modifier.padding(top = Spacing.small), TextColors.primary, style = TextStyles.caption.regular)
}

/** A text button with content before and after its text. */
@Composable
fun ActionButton(text: String, onClick: () -> Unit, leadingIcon: @Composable () -> Unit, trailingIcon: @Composable () -> Unit) {
    TextButton(onClick, Modifier.padding(horizontal = Spacing.medium)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            leadingIcon()
            Text(text)
            trailingIcon()
        }
    }
}

/** The text of an insight's key. */
fun insightTextRes(header: InsightHeader): Int = when (header) {
    InsightHeader.DRIVING_UPPERCASE -> R.string.insight_driving
    InsightHeader.APPROACH_SHOTS -> R.string.insight_approach_shots
    InsightHeader.APPROACHES_BUCKETS -> R.string.insight_approaches_buckets
    InsightHeader.INSIGHTS_POSITIVE_SG -> R.string.insight_positive_sg
    InsightHeader.INSIGHTS_BUNKERS_APPROACH -> R.string.insight_bunkers_approach
    InsightHeader.INSIGHTS_PIN_OFFSET_1 -> R.string.insight_pin_offset
    InsightHeader.INSIGHTS_LEFT -> R.string.insight_left
    InsightHeader.INSIGHTS_GREEN_HITS -> R.string.insight_green_hits
}

/** The label of the player's distance unit: metres, else yards. */
@Composable
fun distanceUnitLabel(distanceType: DistanceType): String =
    stringResource(if (distanceType == DistanceType.METRIC) R.string.unit_meters else R.string.unit_yards)
