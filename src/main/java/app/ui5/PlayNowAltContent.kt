@file:JvmName("PlayNowAltContent")

package app.ui5

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R

/** Home's bottom bar, shown while the quick QR scanner is on: its button scans a bay's code. */
@Composable
fun PlayNowAltSection(onClick: () -> Unit) {
    Button(onClick = onClick, Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.home_scan_qr_code))
    }
}
