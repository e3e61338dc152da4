package app.ui5

import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dralatia.library.R

/** The manage-registration screen's link to the event's terms and conditions, when [showTerms]. */
@Composable
fun TermsAndConditionsSection(showTerms: Boolean, onTap: () -> Unit) {
    if (showTerms) {
        TextButton(onClick = onTap) { Text(stringResource(R.string.terms_conditions_section_title)) }
    }
}

/** The manage-registration screen's row that explains event registration, beside the unregister button. */
@Composable
fun EventRegistrationInfoSection(showUnregister: Boolean, onTap: () -> Unit) {
    if (showUnregister) {
        TextButton(onClick = onTap) { Text(stringResource(R.string.event_registration_info_title)) }
    }
}
