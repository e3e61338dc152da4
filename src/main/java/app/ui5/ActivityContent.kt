/*
 * Renders an activity card as a full-width column: a status chip whose border colour and text come
 * from the activity's status tag, then the title, then the optional description and game mode
 * lines, then one step row for each entry in the steps list.
 */
package app.ui5

import app.theme.Dimens
import app.theme.SurfaceColors
import app.theme.ThemeTokens
import app.typography.TextStyles
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

@Composable
fun ActivityContent(activityUIData: ActivityUIData) {
    // Padding is applied before background, so the primary surface colour fills only the inner
    // area and the large padding around it stays outside the coloured region.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.Large)
            .background(SurfaceColors.primary),
        horizontalAlignment = Alignment.Start
    ) {
        // The chip text is looked up from a string resource id held in the status tag, so the
        // label must be a valid resource.
        TagSpans.drawTagChip(
            borderColor = activityUIData.statusTag.kind,
            text = stringResource(id = activityUIData.statusTag.label)
        )
        Spacer(modifier = Modifier.height(Dimens.Medium))
        Text(text = activityUIData.title, style = TextStyles.heading.regular)
        activityUIData.description?.let {
            Text(text = it, style = TextStyles.label.regular)
        }
        activityUIData.gameMode?.let {
            Text(text = it, color = ThemeTokens.textSecondary, style = TextStyles.caption.regular)
        }
        // The extra gap is added only when at least one step follows, so an empty steps list
        // leaves no trailing space under the text.
        if (activityUIData.steps.isNotEmpty()) {
            Spacer(modifier = Modifier.height(Dimens.Medium))
        }
        activityUIData.steps.forEach {
            CustomActivityStepUIData(stepData = it)
        }
    }
}

/** True unless [value] is a UTF-8 continuation byte (0x80..0xBF). */
fun isNotContinuationByte(value: Byte): Boolean = value > -65
