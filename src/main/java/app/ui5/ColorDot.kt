package app.ui5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A small round dot of one colour (a tee's colour). */
@Composable
fun ColorDot(color: Color) {
    Box(Modifier.size(12.dp).background(color, CircleShape))
}
