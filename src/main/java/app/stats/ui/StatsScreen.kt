/*
 * Draws the stats screen body: a header image, a handicap tile row, a titled date row and an
 * insight list, plus either section titles or a more-stats button depending on mode.
 * drawStatsContent is the entry point. It casts the combined state to AssessmentData and feeds its
 * fields into the smaller row composables, which only read their arguments and call back through
 * the tap lambdas. When no AssessmentData is present, the tiles show "-", no date is shown, and
 * the sample insightCards stand in for real insights.
 */
package app.stats.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.assessment.AssessmentCombinedState
import app.assessment.AssessmentData
import app.model.Insight
import app.model.InsightHeader
import app.model.InsightType
import app.model.DistanceInsightArgument
import app.model.KeyInsightArgument
import app.textstyles.CaptionStyles
import app.textstyles.TitleStyles
import app.theme.AppColors
import app.theme.IconSizes
import app.theme.Spacing
import app.theme.StatusPalette
import app.tiles.StatTile
import app.tiles.StatTileData
import app.ui5.ActionButton
import app.ui5.ShotList
import app.wifi.RequestHelpers
import app.wifi.RequestHelpers.Companion.roundHalfEven
import java.math.BigDecimal
import kotlin.math.roundToInt

// Sample insights shown while no assessment data is available.
val insightCards = listOf(
    Insight(
        InsightHeader.DRIVING_UPPERCASE, emptyList(), InsightHeader.INSIGHTS_POSITIVE_SG, emptyList(), null, InsightType.STRENGTH,
    ),
    Insight(
        InsightHeader.APPROACH_SHOTS, emptyList(), InsightHeader.INSIGHTS_BUNKERS_APPROACH, emptyList(), null, InsightType.WEAKNESS,
    ),
    Insight(
        InsightHeader.APPROACHES_BUCKETS,
        listOf(DistanceInsightArgument(50.0), DistanceInsightArgument(100.0)),
        InsightHeader.INSIGHTS_PIN_OFFSET_1,
        listOf(KeyInsightArgument(InsightHeader.INSIGHTS_LEFT)),
        null,
        InsightType.WEAKNESS
    ),
    Insight(
        InsightHeader.APPROACHES_BUCKETS,
        listOf(DistanceInsightArgument(175.0), DistanceInsightArgument(200.0)),
        InsightHeader.INSIGHTS_GREEN_HITS,
        emptyList(),
        null,
        InsightType.WEAKNESS,
    )
)

/**
 * Header image, start-aligned, with large padding on the sides and top and small padding below.
 */
@Composable
fun drawIcon() {
    Image(
        painterResource(2131231594),
        null,
        Modifier
            .padding(horizontal = Spacing.large)
            .padding(top = Spacing.large, bottom = Spacing.small),
        alignment = Alignment.CenterStart,
    )
}

/**
 * Reads only assessmentInformationViewState and distanceType from the state; the two lambdas are
 * forwarded unchanged to the handicap tile and the more-stats button.
 */
@Composable
fun drawStatsContent(state: AssessmentCombinedState, onAveragePerformanceHandicapTap: () -> Unit,
                  onMoreStatsTap: () -> Unit) {
    // The safe cast turns any state that is not AssessmentData, including null, into null, so
    // every later ?. read falls back to a placeholder.
    val assessmentInformationViewState = state.assessmentInformationViewState as? AssessmentData
    // This one flag selects the layout: section titles appear only when it is false, the
    // more-stats button only when it is true, and it is also passed on to ShotList.
    val isViewingSavedAssessment = assessmentInformationViewState != null

    Column(
        Modifier
            .background(AppColors.background)
            .fillMaxWidth()
    ) {
        drawIcon()

        if (!isViewingSavedAssessment) {
            drawSectionTitle(stringResource(2132018753))
        }

        // With no data, both values are null and each tile shows "-".
        drawHandicapRow(
            assessmentInformationViewState?.bestScore,
            assessmentInformationViewState?.avgPerformanceHcp,
            onAveragePerformanceHandicapTap
        )

        // Only the date is passed in; the row's label is fixed, so without data the label appears
        // alone.
        drawValueRow(assessmentInformationViewState?.date)

        if (!isViewingSavedAssessment) {
            drawSectionTitle(stringResource(2132018013))
        }

        // The sample cards are used when there is no data and also when the data's insights are
        // null.
        val insightSource = assessmentInformationViewState?.insights ?: insightCards

        ShotList(insights = insightSource,
            distanceType = state.distanceType,
            isViewInsightsFromSavedAssessmentScreen = isViewingSavedAssessment)

        if (isViewingSavedAssessment) {
            drawMoreStatsButton(onMoreStatsTap = onMoreStatsTap)
        }
    }
}

/**
 * Hint-colored icon and caption, used as a section heading only outside the saved-assessment view.
 */
@Composable
fun drawSectionTitle(text: String) {
    Row(
        Modifier
            .padding(horizontal = Spacing.large, vertical = Spacing.medium),
        horizontalArrangement = Arrangement.spacedBy(Spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painterResource(2131231356),
            null,
            Modifier.size(IconSizes.medium),
            tint = StatusPalette.textHint
        )
        Text(text = text, color = StatusPalette.textHint, style = CaptionStyles.captionBoldStyle)
    }
}

/**
 * SpaceBetween puts the fixed title at the start and the value at the end; bottom alignment lines
 * the smaller caption up with the lower edge of the title.
 */
@Composable
fun drawValueRow(value: String?) {
    Row(
        Modifier
            .padding(horizontal = Spacing.large)
            .padding(top = Spacing.extraLarge, bottom = Spacing.small)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom,
    ) {
        Text(text = stringResource(2132018057), color = StatusPalette.textPrimary, style = TitleStyles.titleStyle)

        if (value != null) {
            Text(text = value, color = StatusPalette.textSecondary, style = CaptionStyles.captionBoldStyle)
        }
    }
}

/**
 * The empty icon slots leave the button with text only.
 */
@Composable
fun drawMoreStatsButton(onMoreStatsTap: () -> Unit) {
    ActionButton(
        text = stringResource(2132018206),
        onClick = onMoreStatsTap,
        leadingIcon = {},
        trailingIcon = {},
    )
}

/**
 * Two equal-width tiles: the best score as a whole number and the average performance handicap as
 * a formatted decimal. Only the second tile reacts to taps.
 */
@Composable
fun drawHandicapRow(bestScore: Double?, avgPerformanceHcp: Double?, onAveragePerformanceHandicapTap: () -> Unit) {
    Row(
        Modifier
            .padding(Spacing.large),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // roundToInt rounds ties upward, so 71.5 shows "72" and 71.4 shows "71".
        val bestHandicap = bestScore?.let { it.roundToInt().toString() } ?: "-"

        val roundedHcp = avgPerformanceHcp?.let {
            // Going through toString keeps the decimal digits as printed: 3.45 becomes BigDecimal
            // 3.45, whereas BigDecimal(3.45) would hold the slightly smaller binary value, which
            // could change how the last digit rounds.
            RequestHelpers.formatHandicap(BigDecimal(it.toString()).roundHalfEven(1))
        } ?: "-"

        StatTile.Content(
            Modifier.weight(1f),
            StatTileData(title = stringResource(2132017329), value = bestHandicap)
        )

        // Remembered so the same source survives recomposition; with indication set to null, the
        // tile shows no press ripple.
        val interactionSource = remember { MutableInteractionSource() }

        StatTile.Content(
            Modifier
                .weight(1f)
                .clickable(interactionSource, indication = null, onClick = onAveragePerformanceHandicapTap),
            StatTileData(title = stringResource(2132017315), value = roundedHcp)
        )
    }
}
