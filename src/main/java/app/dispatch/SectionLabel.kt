package app.dispatch

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.theme.SizeTokens

/** A titled section of a form: the title in bold, then the section's own content below it. */
@Composable
fun SectionLabel(title: String, tableContent: @Composable () -> Unit) {
    Column(modifier = Modifier.padding(SizeTokens.contentPadding)) {
        Text(text = title, fontWeight = FontWeight.Bold)
        tableContent()
    }
}
