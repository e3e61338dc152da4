package app.ui5

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import app.theme.BorderColors
import app.theme.ContentColors

/** The colours of the date picker's typed-date field: the app's text, its accent when focused. */
@Composable
fun tracerTextFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedTextColor = ContentColors.Primary,
    unfocusedTextColor = ContentColors.Primary,
    focusedBorderColor = BorderColors.Accent,
    unfocusedBorderColor = BorderColors.divider,
    cursorColor = ContentColors.Accent,
)
