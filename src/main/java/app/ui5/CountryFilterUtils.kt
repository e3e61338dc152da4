/*
 * Renders a tappable card that shows the selected country's name, or a generic label when no
 * country is set. It also holds small stream and text-field helpers. FilterPanel places the card
 * and passes it the filter's country and the tap callback. Streams are read as UTF-8 lines, or
 * written as text with optional gzip compression. Both stream helpers close the stream they act
 * on.
 */
package app.ui5

import android.text.InputType
import android.widget.EditText
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R
import app.events.CountryInfo
import app.textstyles.ShadowStyles
import app.theme.HitColors
import app.theme.HitPalette
import app.theme.HtgIconSize
import app.theme.HtgRadius
import app.theme.HtgSize
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.GZIPOutputStream

 // Country filter section and stream helpers


@Composable
fun CountryFilterSection(
    country: CountryInfo?,
    onCountryFilterTap: () -> Unit
) {
    // Because clickable comes before padding in the chain, the whole card, padding included, is
    // the tap target.
    Row(
        modifier = Modifier
            .background(HitColors.CARD, RoundedCornerShape(HtgRadius.DEFAULT))
            .fillMaxWidth()
            .clickable(onClick = onCountryFilterTap)
            .padding(HtgSize.XL),
        horizontalArrangement = Arrangement.spacedBy(HtgSize.L),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.down_chevron),
            contentDescription = null,
            modifier = Modifier.size(HtgIconSize.M),
            tint = HitPalette.ICON,
        )
        Column {
            // Both lines use the hard-shadow style set and differ only in weight.
            val styles = ShadowStyles.hardShadow
            Text(
                text = stringResource(R.string.country_filter_image_text),
                color = HitPalette.GREEN,
                style = styles.regular,
            )
            Text(
                text = country?.name ?: stringResource(R.string.country),
                color = HitPalette.GREEN,
                style = styles.bold,
            )
        }
    }
}

/**
 * Every line gets a trailing line break, so the result ends with one even when the input did not,
 * and empty input gives an empty string. useLines closes the reader, and with it the stream.
 */
fun InputStream.safeReadAndClose(): String =
    bufferedReader(Charsets.UTF_8).useLines { l -> StringBuilder().apply { l.forEach { appendLine(it) } }.toString() }

@Throws(IOException::class)
fun OutputStream.writeAndClose(s: String, zip: Boolean) {
    if (zip) {
        // Closing the writer closes the gzip stream, which writes the gzip trailer and then closes
        // this stream. The writer encodes the text as UTF-8.
        GZIPOutputStream(this).use { zipped -> zipped.writer().use { w -> w.write(s) } }
    } else {
        writer().use { w -> w.write(s) }
    }
}

/**
 * True for any input type other than TYPE_NULL.
 */
fun EditText.hasInputType() = inputType != InputType.TYPE_NULL
