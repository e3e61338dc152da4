package app.deferred

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** The image at [url], loaded by Coil; [placeholder] shows until it has loaded. */
@Composable
fun ImageCard(url: String, contentDescription: String?, modifier: Modifier, placeholder: Painter, contentScale: ContentScale) {
    AsyncImage(url, contentDescription, modifier, placeholder = placeholder, contentScale = contentScale)
}
