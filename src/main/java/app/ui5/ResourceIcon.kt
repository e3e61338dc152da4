package app.ui5

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A drawable resource as an icon, in its own colours, at [size] (24 dp unless given). */
@Composable
fun ResourceIcon(iconResId: Int, size: Dp = 24.dp) {
    Icon(painterResource(iconResId), contentDescription = null, Modifier.size(size), tint = Color.Unspecified)
}
