/*
 * Turns a tag into either a Compose chip or an Android spanned string. drawTagChip maps each
 * TagColor to a fill and a matching text and icon color, then draws an optional icon and the text
 * inside a rounded, padded row. buildTagSpannedText is an extension on TagSpanResources. It takes
 * its typeface and context from that receiver and builds a styled SpannedString from a label's
 * value and unit. tagSpansEnabled is a process-wide flag that starts off false.
 */
package app.ui.tag

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.labels.TagColor
import app.palette.BrandColors
import app.resources.TagSpanResources
import app.text.CustomTypefaceSpan
import app.gamedetails.UnitOption as TagLabel
import app.textstyles.BodyStyles
import app.theme.AppColors
import app.theme.CornerRadius
import app.theme.IconResources
import app.theme.IconSizes
import app.theme.Spacing
import app.theme.StatusPalette

@JvmField
@Volatile
var tagSpansEnabled: Boolean = false

    @Composable
    fun drawTagChip(tagColor: TagColor, text: String, @DrawableRes icon: Int? = null) {
        // The when is used as an expression with no else branch, so it must cover every TagColor;
        // adding a color stops compilation until both this and contentColor handle it.
        val tagColorValue = when (tagColor) {
            TagColor.Blue -> AppColors.blue
            TagColor.Green -> StatusPalette.green
            TagColor.Purple -> BrandColors.purple
            TagColor.Red -> IconResources.red
            TagColor.Gold -> IconResources.gold
            TagColor.Gray -> IconResources.gray
            TagColor.PaleBlue -> IconResources.paleBlue
            TagColor.DarkGray -> IconResources.darkGray
            TagColor.Brown -> IconResources.brown
            TagColor.Rust -> IconResources.rust
            TagColor.Orange -> IconResources.orange
            // The last four colors are fixed literals rather than palette constants.
            TagColor.Topgolf -> Color(0xFF0057A8)
            TagColor.Lilac -> Color(0xFF7E57C2)
            TagColor.Rainforest -> Color(0xFF2E7D32)
            TagColor.Berry -> Color(0xFFAD1457)
        }
        // Red through Orange get the primary text color; Blue, Green, Purple and the four literal
        // colors get the inverse text color. The same color also tints the icon.
        val contentColor = when (tagColor) {
            TagColor.Red, TagColor.Gold, TagColor.Gray, TagColor.PaleBlue, TagColor.DarkGray, TagColor.Brown, TagColor.Rust, TagColor.Orange -> StatusPalette.textPrimary
            TagColor.Blue, TagColor.Green, TagColor.Purple -> StatusPalette.textInverse
            TagColor.Topgolf, TagColor.Lilac, TagColor.Rainforest, TagColor.Berry -> StatusPalette.textInverse
        }

        Row(Modifier
            .clip(RoundedCornerShape(CornerRadius.small))
            .background(tagColorValue)
            .padding(horizontal = Spacing.small, vertical = Spacing.tiny),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The spacer is added only together with an icon, so a text-only chip has no leading
            // gap.
            if(icon != null) {
                Icon(
                    painterResource(icon),
                    "",
                    modifier = Modifier.size(IconSizes.small),
                    tint = contentColor)

                Spacer(modifier = Modifier.size(Spacing.extraSmall))
            }

            Text(
                text,
                color = contentColor,
                style = BodyStyles.smallStyle,
            )
        }
    }

    /**
     * Produces tag.value, followed by "%" at 0.7 size when tag.unit is non-null. The typeface
     * and color then cover the whole result.
     */
    fun TagSpanResources.buildTagSpannedText(tag: TagLabel): SpannedString {
        val builder = SpannableStringBuilder()
        // Both spans are created up front but attached only after the text is complete, so they
        // also cover the optional suffix.
        val tagStyle = CustomTypefaceSpan(typeface.value)
        // tag.unitScale is used as a color resource id, resolved through the receiver's context.
        val tagColor = ForegroundColorSpan(context.getColor(tag.unitScale))

        // Always 0 because the builder is new; it marks where the final spans begin.
        val start = builder.length

        builder.append(tag.value)

        // The unit's own content is never used here, only whether it is null.
        if(tag.unit != null) {
            val hcpStyle = RelativeSizeSpan(0.7f)
            val tagHcpStart = builder.length

            builder.append("%")

            // For a value "12", the suffix spans indices 2 to 3, so only the percent sign is
            // shrunk.
            builder.setSpan(hcpStyle, tagHcpStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // INCLUSIVE_EXCLUSIVE would let text inserted at the start take these styles, but the
        // builder is copied and discarded below, so no more text is added.
        for (span in listOf(tagStyle, tagColor)) {
            builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // Copying into an immutable SpannedString keeps callers from changing the text or spans
        // afterward.
        return SpannedString(builder)
    }
