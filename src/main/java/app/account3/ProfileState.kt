/*
 * Immutable profile screen state: a loading flag, the settings menu and an optional game version.
 */
package app.account3

import app.mvi.ViewState

data class ProfileState(
    val loading: Boolean,
    val accountSettingsMenu: AccountSettingsMenu,
    val gameVersion: String?
) : ViewState
