package compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The settings screen's account entry for an account managed on the sign-in server: the account's name. */
@Composable
fun EditProfile(name: String) {
    Text(text = name, modifier = Modifier.fillMaxWidth().padding(16.dp))
}
