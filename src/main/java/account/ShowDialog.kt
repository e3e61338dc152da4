package account

import app.account2.WelcomeMarker

/** The sign-up failed: the screen shows [error] in a dialog. */
data class ShowDialog(val error: Throwable) : WelcomeMarker
