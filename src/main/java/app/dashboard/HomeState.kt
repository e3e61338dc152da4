/*
 * Home screen view state: loading, the optional list content, several display flags and email
 * verification.
 */
package app.dashboard

import app.mvi.ViewState

data class HomeState(
    val isLoading: Boolean,
    val listState: HomeListState?,
    val hasUnreadMessages: Boolean,
    val shouldDisplayCommunity: Boolean,
    val hasActiveZensaDex: Boolean,
    val isProfileComplete: Boolean,
    val quickQrScannerEnabled: Boolean,
    val emailVerification: EmailVerification,
) : ViewState
