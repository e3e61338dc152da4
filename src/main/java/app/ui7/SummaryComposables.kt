/*
 * Draws a summary card as two stacked layers: a full-width background image and, over it, card
 * artwork that turns grey when the summary is missing or disabled. When a summary exists, the card
 * holds a centred column with star progress, a label and chapter progress. Nothing is clickable
 * here; enabled only picks artwork and colour. A separate helper swaps primitive JVM types for
 * their wrapper object types.
 */
package app.ui7

import app.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text
import app.angrybirds.ui.AngryBirdsSummary
import app.textstyles.LabelStyles
import app.textstyles.LinkStyles
import app.ui5.CardSurface
import app.theme.AccentColors
import app.theme.StatusPalette
import app.theme.SizeTokens
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName

@Composable
fun SummaryContent(summary: AngryBirdsSummary?) {
    // Box children stack in order, so the card sits above the image; matchParentSize gives the
    // card the image's size without letting it change the Box's own size.
    Box(contentAlignment = Alignment.Center) {
        // 1. Background image
        Icon(modifier = Modifier.fillMaxWidth())

        // 2. Card with the summary text
        ClickableBox(
            enabled = summary?.enabled ?: false,
            modifier = Modifier.matchParentSize().padding(
                top = SizeTokens.cardTopPadding,
                bottom = SizeTokens.cardBottomPadding
            ),
            content = {
                if (summary != null) {
                    // With a null summary, enabled falls back to false and the content stays
                    // empty, so only the grey artwork shows.
                    TitleRow(
                        summary = summary,
                        modifier = Modifier,
                    )
                }
            }
        )
    }
}

@Composable
fun Icon(
    modifier: Modifier,
) {
    CardSurface(
        painter = painterResource(R.drawable.activity),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.FillWidth,
    )
}

@Composable
fun ClickableBox(
    enabled: Boolean,
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    // The painter depends only on enabled; FillHeight scales the artwork to the box height,
    // keeping its aspect ratio.
    val heroDrawable = if (enabled) painterResource(R.drawable.card_hero_summary)
    else painterResource(R.drawable.card_hero_summary_grey)

    Box(
        modifier = modifier.paint(painter = heroDrawable, contentScale = ContentScale.FillHeight),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

@Composable
fun TitleRow(
    summary: AngryBirdsSummary,
    modifier: Modifier
) {
    // Top arrangement keeps the three lines packed from the top of the card, each centred
    // horizontally.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier,
    ) {
        // Primary Data (Enabled vs Grey)
        val primaryColor = if (summary.enabled) AccentColors.highlight else StatusPalette.textSecondary
        // Only this line changes colour with enabled. For example, 7 of 12 stars reads 7/12.
        Text(
            text = "${summary.stars}/${summary.maxStars}",
            style = LinkStyles.visitedLinkStyle,
            color = primaryColor,
        )

        // Label
        Text(
            text = stringResource(R.string.summary_summary_in_progress),
            style = LabelStyles.labelStyle,
            color = StatusPalette.textSecondary,
        )

        // Progress Data
        Text(
            text = "${summary.chaptersPlayed}/${summary.totalChapters}",
            style = LinkStyles.visitedLinkStyle,
            color = StatusPalette.textSecondary,
        )
    }
}

private const val DEFAULT_INDEX = 0

fun mapPrimitiveType(possiblyPrimitiveType: Any, mapPrimitive: Boolean): Any {
    var type = possiblyPrimitiveType
    // If mapPrimitive is false or the type is not a primitive, the input is returned unchanged.
    if (mapPrimitive && type is JvmType.Primitive) {
        val primitiveTypeParam = type.jvmPrimitiveType
        // A primitive without a jvmPrimitiveType is left as it is.
        if (primitiveTypeParam != null) {
            // For example, int maps to the wrapper java.lang.Integer, whose internal name
            // java/lang/Integer becomes an object type.
            val primitiveType = JvmClassName.byFqNameWithoutInnerClasses(primitiveTypeParam.wrapperFqName).internalName
            type = JvmType.Object(primitiveType)
        }
    }
    return type
}
