package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** A box filled with a top-to-bottom gradient through the given colours. */
@Composable
fun GradientBox(modifier: Modifier, colors: List<Color>) {
    Box(modifier.background(Brush.verticalGradient(colors)))
}
