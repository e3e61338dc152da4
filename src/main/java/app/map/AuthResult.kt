package app.map

import com.dralatia.library.view.model.AuthToken

/** What the GDO sign-in web page hands back: a token ([AccessTokenReceived]) or an HTTP error ([ErrorReceived]). */
interface AuthResult

/** The token as AuthToken prints it ("AuthToken(value=…)"). */
fun AuthToken.Companion.format(value: String): String = AuthToken(value).toString()
