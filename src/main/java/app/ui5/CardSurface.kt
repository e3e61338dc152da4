/*
 * Passes its arguments straight to Compose's Image. With Fit as the default scale, the whole
 * picture shows inside the bounds without cropping.
 */
package app.ui5

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/** A picture: [painter] drawn in the modifier's bounds, scaled by [contentScale]. */
@Composable
fun CardSurface(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    Image(painter = painter, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
}
