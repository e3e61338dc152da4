package app.ui5

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A small dot of one colour (a tee's colour) in [shape], with a [borderWidth] line of [borderColor]. */
@Composable
fun ColorDot(shape: Shape, color: Color, borderColor: Color = Color.Transparent, borderWidth: Dp = 0.dp) {
    Box(Modifier.size(12.dp).background(color, shape).border(borderWidth, borderColor, shape))
}

/** A round dot of one colour, without a border. */
@Composable
fun ColorDot(color: Color) = ColorDot(CircleShape, color)
