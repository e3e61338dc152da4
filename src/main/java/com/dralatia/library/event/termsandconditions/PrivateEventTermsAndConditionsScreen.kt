/*
 * Shows the private event's terms as one scrolling Material 3 page: a large title, the body text
 * and a text button that calls onBack. All three strings come from resources, so the wording is
 * set per locale.
 */
package com.dralatia.library.event.termsandconditions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dralatia.library.R

/** The terms a player accepts to join a private event; [onBack] leaves the screen. */
@Composable
fun PrivateEventTermsAndConditionsScreen(onBack: () -> Unit) {
    // verticalScroll comes before padding, so the 16dp inset lies inside the scrolled content and
    // moves with it.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(stringResource(R.string.private_event_terms_title), style = MaterialTheme.typography.titleLarge)
        // This adds only vertical space between title and button; the side insets come from the
        // column's padding.
        Text(stringResource(R.string.private_event_terms_text), Modifier.padding(vertical = 16.dp))
        TextButton(onClick = onBack) { Text(stringResource(R.string.private_event_terms_close)) }
    }
}
