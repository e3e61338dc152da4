/*
 * Renders a link as a QR code image and offers a shadow modifier. QrCodeImage encodes the link,
 * copies the bit matrix into a bitmap and shows it at 256.dp through a remembered painter. The
 * suppression lets the file reference ShadowGraphicsLayerElement, which withShadow uses.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.ui7

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.google.zxing.BarcodeFormat
import androidx.compose.foundation.Image
import androidx.compose.ui.graphics.painter.BitmapPainter

@Composable
fun QrCodeImage(
    link: String,
    modifier: Modifier = Modifier,
    helper: QrCodeEncoder = QrCodeEncoder()
) {
    val qrBitmap = remember(link, helper) {
        // The encoding and pixel copy run inside remember, so they repeat only when link or helper
        // changes; a null matrix from create throws at the !!.
        val bitMatrix = helper.create(link, BarcodeFormat.QR_CODE)!!
        val width = bitMatrix.width
        val height = bitMatrix.height
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)

        for (x in 0 until width) {
            for (y in 0 until height) {
                // Each matrix cell becomes one pixel, black when set and white otherwise;
                // ContentScale.Fit later scales this small bitmap to the 256.dp box.
                bitmap.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        bitmap.asImageBitmap()
    }

    val painter = remember(qrBitmap) { BitmapPainter(qrBitmap) }

    Image(
        painter = painter,
        contentDescription = link,
        modifier = modifier.size(256.dp),
        alignment = Alignment.Center,
        contentScale = ContentScale.Fit,
        alpha = 1.0f,
        colorFilter = null
    )
}

/**
 * With the default clip, elevation 0 returns this unchanged. Elevation 0 with clip set to true
 * still adds the layer, which clips to the shape with no shadow.
 */
fun Modifier.withShadow(
    elevation: Float,
    shape: Shape = RectangleShape,
    clip: Boolean = elevation > 0
): Modifier = if (elevation > 0 || clip) {
    this.then(
        ShadowGraphicsLayerElement(
            elevation = elevation.dp,
            shape = shape,
            clip = clip,
            ambientColor = DefaultShadowColor,
            spotColor = DefaultShadowColor
        )
    )
} else {
    this
}
