package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import components.style.EtchSize
import components.style.EtchStyle

/** A tappable text (a dialog's action), in its [etchStyle]'s colour and [textStyle]'s size, bold when [isBold]. */
@Composable
fun EtchedText(text: String, etchStyle: EtchStyle, textStyle: EtchSize, isBold: Boolean, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier.clickable(onClick = onClick).padding(8.dp),
        color = etchStyle.color,
        fontSize = textStyle.fontSize,
        fontWeight = if (isBold) FontWeight.Bold else FontWeight.Normal,
    )
}
