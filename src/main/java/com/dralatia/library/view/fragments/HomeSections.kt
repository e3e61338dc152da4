package com.dralatia.library.view.fragments

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.dashboard.DashboardViewModel
import app.dashboard.EnabledState
import app.dashboard.HomeState
import app.dashboard.QuickScanAction
import kotlinx.coroutines.flow.StateFlow

/*
 * The Home page's smaller Compose sections, which HomeFragment sets into its ComposeViews.
 */

/** The middle section: the "what's new" notice while the Home state asks for it. */
@Composable
fun HomeContent(homeState: StateFlow<HomeState>) {
    val state by homeState.collectAsState()
    if (state.listState?.shouldShowWhatsNew == true) {
        Text(stringResource(R.string.home_whats_new), Modifier.fillMaxWidth().padding(16.dp))
    }
}

/** The bottom bar of the quick QR scanner. */
@Composable
fun BottomContent(viewModel: DashboardViewModel) {
    Button(onClick = { viewModel.onAction(QuickScanAction) }, Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.home_scan_qr_code))
    }
}

/** The e-mail verification message, with the address to verify. */
@Composable
fun MessageOuter(verification: EnabledState) {
    Text(stringResource(R.string.home_verify_email, verification.email), Modifier.fillMaxWidth().padding(16.dp))
}
