package app.ui5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Text content with [padding] dp on every side (ScreenContent's BodyText passes none). */
@Composable
fun WallPadText(padding: Float, content: @Composable () -> Unit) {
    Box(Modifier.padding(padding.dp)) { content() }
}
