/*
 * Draws event cards and their small pieces: a fixed-size card for a range event, a row of weather
 * and condition chips, and icon-plus-text lines in a muted caption style. renderLabeledText and
 * renderStyledText share one caption style and subtle colour. renderEventRange formats the
 * schedule into a single label and hands it, the item details and the click callback to
 * EventRangeContent.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.chips.IconUtils
import app.conditions.TrafficCheck
import app.dashboard.EventUiModel
import app.design.CourseSource
import app.event3.RangeEvent2
import app.text.TextTransforms
import app.theme.ElevationTokens
import app.theme.PaddingTokens
import app.theme.SizeTokens
import app.theme.StatusPalette
import app.theme.SurfacePalette
import app.typography.TextStyles

object EventWidgets {

    @Composable
    fun renderLabeledText(iconRes: Int, text: String, maxLines: Int = 1) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(SizeTokens.xSmall),
        ) {
            Icon(
                painter = OverlayState.painter(iconRes),
                contentDescription = null,
                modifier = Modifier.size(PaddingTokens.iconSize).padding(top = SizeTokens.xxSmall),
                tint = StatusPalette.subtleText,
            )
            renderStyledText(maxLines, Modifier.fillMaxWidth(), text)
        }
    }

    @Composable
    fun renderEventRange(onEventClick: (RangeEvent2) -> Unit, rangeEvent: RangeEvent2, item: EventUiModel) {
        // The card has a fixed width and height rather than filling its parent, so its content has
        // to fit within PaddingTokens.cardWidth by cardHeight.
        val modifier = Modifier.size(
            width = PaddingTokens.cardWidth,
            height = PaddingTokens.cardHeight,
        )
        val dotColorResult: Pair<String, String?> = EventLabelFormatter.labelParts(item.schedule)
        val formatted: String = dotColorResult.first
        val rightPart: String? = dotColorResult.second
        // Joins both parts with a comma when the second one is present.
        val combinedColor: String = rightPart?.let { "$formatted, $it" } ?: formatted
        val isDropdownAnimating = item.details
        val colors = CardDefaults.cardColors(containerColor = SurfacePalette.card)
        val elevation = CardDefaults.cardElevation(defaultElevation = ElevationTokens.card)
        Card(
            modifier = modifier,
            colors = colors,
            elevation = elevation,
        ) {
            // The card itself has no onClick; click handling is left to EventRangeContent through
            // onEventClick.
            EventRangeContent(onEventClick, rangeEvent, item, combinedColor, isDropdownAnimating)
        }
    }

    @Composable
    fun renderWeatherIcons(item: EventUiModel) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(SizeTokens.medium),
        ) {
            val weatherResult = com.bumptech.glide.c_2.l(item.weather)
            val icon = weatherResult.first
            val label = weatherResult.second
            // The second value of the weather pair is converted with toInt and used as a string
            // resource id for the chip label.
            val formattedLabel = RequestHelpers.string(label.toInt())
            IconUtils.createBackgroundTransform(icon, formattedLabel)
            // Chips appear left to right as weather, then rainforest only when hasRainforest is
            // true, then traffic only when TrafficCheck reports the traffic value as active.
            if (item.hasRainforest) {
                IconUtils.createBackgroundTransform(CourseSource.Rainforest, RequestHelpers.string(2132018028), iconRes = 2131231251)
            }
            val shouldDrawBackground = TrafficCheck.isActive(item.traffic)
            if (shouldDrawBackground) {
                // Only the traffic label passes through TextTransforms.transform before it is
                // shown.
                IconUtils.createBackgroundTransform(CourseSource.Traffic, TextTransforms.transform(RequestHelpers.string(2132018478)))
            }
        }
    }

    @Composable
    fun renderStyledText(maxLines: Int, modifier: Modifier, text: String) {
        val textStyle: TextStyle = TextStyles.caption.regular
        val contentColor = StatusPalette.subtleText
        Text(
            modifier = modifier,
            text = text,
            style = textStyle,
            color = contentColor,
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis,
        )
    }

    const val NONE = 0
}
