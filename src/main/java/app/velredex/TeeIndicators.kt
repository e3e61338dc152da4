package app.velredex

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.R
import app.ui5.ColorDot

/** A tee's colour dot (its colour is "#rrggbb"). */
@Composable
fun TeeIndicator(tee: app.model.Tee) {
    ColorDot(Color(android.graphics.Color.parseColor(tee.color)))
}

/** The warning beside the invalid categories. */
@Composable
fun CategoryWarningIcon() {
    Icon(painterResource(R.drawable.ic_warning), contentDescription = null, tint = Color.Unspecified)
}
