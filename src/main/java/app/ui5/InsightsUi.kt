/*
 * Renders one insight as a tappable surface card whose title and description are localized strings
 * filled with distance arguments converted into the chosen unit. insightSection builds those texts
 * through formatDistance, picks an icon from the insight type and passes them to statCard, whose
 * trailing arrow rotates with the expanded flag. Taps flip that flag only while highlighted is
 * true, and the details animate in below. A separate helper wraps preferencesDataStore with an
 * optional corruption handler.
 */
package app.ui5

import androidx.compose.animation.core.animateFloatAsState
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import app.model.DistanceInsightArgument
import app.model.Insight
import app.model.InsightArgument
import app.model.KeyInsightArgument
import conversion.convertDistance
import com.dralatia.library.view.helpers.DistanceType
import kotlin.math.roundToInt
import app.theme.BackgroundColors
import app.theme.IconSizes
import app.theme.Spacing
import app.theme.TextColors
import app.typography.TextStyles

/**
 * The text column takes weight 1, so it absorbs the spare width and pushes the arrow to the row's
 * end. highlighted drives only the arrow: true gives 0 degrees, false gives -180.
 */
@Composable
fun statCard(value: String, label: String, icon: Int, highlighted: Boolean) {
    // Turns the trailing arrow between its collapsed and expanded positions
    val rotation by animateFloatAsState(if (highlighted) 0f else -180f)
    Row(
        horizontalArrangement = Arrangement.spacedBy(Spacing.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painterResource(icon), contentDescription = null, modifier = Modifier.size(IconSizes.medium))
        Column(Modifier.weight(1f)) {
            Text(value, color = TextColors.primary, style = TextStyles.label.bold)
            Text(label, color = TextColors.primary, style = TextStyles.caption.regular)
        }
        Icon(
            painterResource(2131231230),
            contentDescription = null,
            modifier = Modifier.size(IconSizes.small).rotate(rotation)
        )
    }
}

@Composable
fun infoLabel(title: String) {
    Row(
        Modifier
            .padding(horizontal = Spacing.medium)
            .padding(top = Spacing.medium, bottom = Spacing.large),
        horizontalArrangement = Arrangement.spacedBy(Spacing.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(2131231278),
            contentDescription = null,
            modifier = Modifier.size(IconSizes.small),
            tint = TextColors.primary
        )
        Text(
            title,
            Modifier.padding(top = Spacing.medium),
            color = TextColors.primary,
            style = TextStyles.caption.regular
        )
    }
}

@Composable
fun insightSection(insight: Insight, distanceType: DistanceType, highlighted: Boolean) {
    // Held in this composition only, so a section starts collapsed and resets if it leaves
    // composition.
    var expanded by remember { mutableStateOf(false) }
    // The whole column is the tap target, with no ripple indication. The click lambda is rebuilt
    // when highlighted changes, so a card that stops being highlighted ignores taps but keeps its
    // current expanded value.
    Column(
        Modifier
            .background(BackgroundColors.surface, RectangleShape)
            .padding(Spacing.medium)
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = remember(highlighted) { { if (highlighted) expanded = !expanded } }
            )
    ) {
        // The last argument of the title carries the distance unit
        val title = insight.header?.let { header ->
            val res = insightTextRes(header)
            val arguments = insight.headerArgs.map { it as InsightArgument }
            // With one argument, that argument gets the unit. With two, only the second does, so
            // values converting to 120.4 and 149.6 show as "120" and "150" plus the unit label.
            // Any other count, including zero, formats the resource with no arguments.
            when (arguments.size) {
                1 -> stringResource(res, formatDistance(arguments[0], distanceType, true))
                2 -> stringResource(
                    res,
                    formatDistance(arguments[0], distanceType, false),
                    formatDistance(arguments[1], distanceType, true)
                )
                else -> stringResource(res)
            }
        } ?: ""
        // Every description argument is formatted without a unit and spread into the resource in
        // list order. A null insight key gives an empty description.
        val description = insight.insight?.let { header ->
            val arguments = insight.insightArgs.map { formatDistance(it as InsightArgument, distanceType) }
            stringResource(insightTextRes(header), *arguments.toTypedArray())
        } ?: ""
        // Only the first two type ordinals have an icon. Any later ordinal throws
        // NoWhenBranchMatchedException during composition.
        val icon = when (insight.type.ordinal) {
            0 -> 2131231363
            1 -> 2131231364
            else -> throw NoWhenBranchMatchedException()
        }
        statCard(title, description, icon, expanded)
        androidx.compose.animation.AnimatedVisibility(visible = expanded) {
            insightDetails(insight)
        }
    }
}

/**
 * Key arguments resolve to their localized string and ignore withUnit. Distance arguments convert
 * meters into distanceType and round to the nearest whole number, so 12.5 becomes 13 and 12.4
 * becomes 12. A space and the unit label are appended only when withUnit is true.
 */
@Composable
fun formatDistance(argument: InsightArgument, distanceType: DistanceType, withUnit: Boolean = false): String {
    return when (argument) {
        is KeyInsightArgument -> stringResource(insightTextRes(argument.key))
        is DistanceInsightArgument -> {
            val distance = convertDistance(distanceType, argument.meters).roundToInt()
            val unit = distanceUnitLabel(distanceType)
            when (withUnit) {
                true -> "$distance $unit"
                false -> distance.toString()
            }
        }
    }
}

/**
 * Returns the property delegate from preferencesDataStore, for use on a top-level val extending
 * Context. With a null handler, corruption exceptions reach whoever reads the store.
 */
fun createPreferencesDataStore(name: String, corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?) =
    preferencesDataStore(name, corruptionHandler)

private const val ZERO: Int = 0
