package com.dralatia.library.view.fragments

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.account.ClubItem
import app.account.PendingVerification
import app.dashboard.DashboardAction
import app.dashboard.DashboardViewModel
import app.dashboard.EmailVerificationAction
import app.dashboard.EnabledState
import app.dashboard.HomeState
import app.dialog.ComposeContentLambda
import kotlinx.coroutines.flow.StateFlow

/*
 * The Home page's smaller Compose sections, which HomeFragment sets into its ComposeViews.
 */

/**
 * The middle section: the Play now section (the first commit's content lambda, mode 0), the "what's new" notice while the Home state asks for it, the way to the
 * settings (DashboardAction.SettingsClicked), and, once a range is found nearby, the way to its
 * details (DashboardAction.RangeDetailsClicked).
 */
@Composable
fun HomeFragment.HomeContent(homeState: StateFlow<HomeState>) {
    ComposeContentLambda(this, 0).invoke(currentComposer, 0)
    val state by homeState.collectAsState()
    if (state.listState?.shouldShowWhatsNew == true) {
        Text(stringResource(R.string.home_whats_new), Modifier.fillMaxWidth().padding(16.dp))
    }
    TextButton(onClick = { viewModel.onAction(DashboardAction.SettingsClicked) }) {
        Text(stringResource(R.string.home_settings))
    }
    val nearbyRange by viewModel.nearbyRange.collectAsState()
    nearbyRange?.let { range ->
        TextButton(onClick = { viewModel.onAction(DashboardAction.RangeDetailsClicked) }) {
            Text(stringResource(R.string.home_range_details, range.name))
        }
    }
}

/** The bottom bar of the quick QR scanner: the first commit's content lambda, mode 1 (PlayNowAltSection). */
@Composable
fun HomeFragment.BottomContent(viewModel: DashboardViewModel) {
    ComposeContentLambda(this, 1).invoke(currentComposer, 0)
}

/**
 * The e-mail verification message, with the address to verify and its buttons: verify (or, once a
 * verification e-mail went out, send it again), change the address, and what verifying is about.
 */
@Composable
fun HomeFragment.MessageOuter(verification: EnabledState) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.home_verify_email, verification.email))
        val sent = verification.verification == ClubItem.EmailSent || verification.verification is PendingVerification
        Row {
            TextButton(onClick = { viewModel.onAction(if (sent) EmailVerificationAction.ResendEmail else EmailVerificationAction.Verify) }) {
                Text(stringResource(if (sent) R.string.home_email_resend else R.string.home_email_verify))
            }
            TextButton(onClick = { viewModel.onAction(EmailVerificationAction.ChangeEmail) }) {
                Text(stringResource(R.string.home_email_change))
            }
            TextButton(onClick = { viewModel.onAction(EmailVerificationAction.Info) }) {
                Text(stringResource(R.string.home_email_info))
            }
        }
    }
}
