package components.style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/** The colour an etched text (components.EtchedText) is drawn in. */
enum class EtchStyle(val color: Color) { Link(AppColors.accent) }

/** The size an etched text is drawn at. */
enum class EtchSize(val fontSize: TextUnit) { Small(14.sp) }
