/*
 * Draws one fixed drawable inside whatever bounds the caller's modifier gives it.
 */
package images

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.R

/** The picture behind the play-now section. */
object PlayNowBackground {
    @Composable
    fun Content(modifier: Modifier, contentDescription: String?) {
        // Crop scales the picture evenly until it covers the whole area and clips the overflow, so
        // no empty bands show.
        Image(painterResource(R.drawable.play_now_background), contentDescription, modifier, contentScale = ContentScale.Crop)
    }
}
