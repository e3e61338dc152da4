/*
 * Draws a full-width row with a scan prompt and a tappable scan icon, and maps in-app messages and
 * entries to lists of chips. toChips picks the chip source by the kind of display the message
 * carries. Card, Modal and Fallback hand their displayed entry to toTypeChips.
 */
package app.ui5

import app.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.display.MessageDisplay
import app.entries.Entry
import app.entries.EventType
import app.messages.InAppMessage
import app.textstyles.TextStyles
import app.theme.HitPalette
import app.theme.HtgIconSize
import app.theme.HtgSize
import app.ui.style.TagKey as Chip

@Composable
fun ActionButton(onClick: (() -> Unit)) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = HtgSize.M),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.tap_to_scan), style = TextStyles.body
        )
        // Only the icon handles taps; the row and its text do not.
        Icon(painterResource(R.drawable.scan_icon),
            contentDescription = "",
            modifier = Modifier
                .size(HtgIconSize.L)
                .clickable(onClick = onClick),
            tint = HitPalette.ICON)
    }
}

/**
 * Banner collects keys by the view's id. Button yields one chip whose first argument is true when
 * shouldBadge is true or null. None yields no chips.
 */
fun InAppMessage.toChips(): List<Chip> = when (val display = content) {
    is MessageDisplay.Banner -> Chip.collectKeys(display.item.view.id).toList()
    is MessageDisplay.Card -> display.item.view.toTypeChips()
    is MessageDisplay.None -> emptyList()
    is MessageDisplay.Modal -> display.item.view.toTypeChips()
    is MessageDisplay.Button -> listOf(Chip(display.item.shouldBadge != false, display.item.shortName))
    is MessageDisplay.Fallback -> display.item.view.toTypeChips()
}

fun Entry?.toTypeChips(): List<Chip> {
    if (this == null) return emptyList() // null ⇒ no chips
    // CLASSES and EVENTS both give a chip with 3, and SPX gives one with 2. The when has no else,
    // so a new EventType constant needs its own branch before this compiles.
    return when (this.type) {
        EventType.CLASSES -> listOf(Chip(3, shortName))
        EventType.EVENTS -> listOf(Chip(3, shortName))
        EventType.SPX -> listOf(Chip(2, shortName))
    }
}
