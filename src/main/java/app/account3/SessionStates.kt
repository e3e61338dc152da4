package app.account3

import viewmodel.AccountMenuNone
import viewmodel.RestartApp

/**
 * The settings screen's account menu: [KeycloakAccount] for an account managed on the sign-in
 * server, [AccountMenuNone] otherwise.
 */
interface AccountState

typealias AccountSettingsMenu = AccountState
typealias KeycloakAccountState = AccountState
typealias NoKeycloakAccount = AccountMenuNone

/** The settings screen's state, intents and effects under the names its view model (SessionViewModel) gives them. */
typealias AppState = ProfileState
typealias SessionIntent = ErrorMarker
typealias SessionError = ErrorState
typealias LogoutCompleted = RestartApp

/** The user confirmed logging out. */
object StartSession : ErrorMarker

/** The sign-in server's end-session page came back, with its response or its error (the name SessionViewModel reads it under). */
typealias EndAppAuthCompleted = EndSessionAppAuthCompleted

/** The sign-in server's settings, handed to the settings view model (which reads none of them itself). */
class KeycloakConfig

/** The signed-in user's e-mail, under the name the settings view model reads it. */
fun app.config.sync.UserPrefs.currentEmail(): String? = getUserEmail()
