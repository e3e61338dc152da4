package viewmodel

import app.account3.AccountState
import app.account3.LinkResultMarker

/** The settings screen's account menu when the account is not managed on the sign-in server. */
object AccountMenuNone : AccountState

/** The settings screen's effect after logging out: the app starts again from its launcher. */
object RestartApp : LinkResultMarker
