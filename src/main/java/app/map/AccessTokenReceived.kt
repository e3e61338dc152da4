/*
 * Wraps an access token, possibly null, as an AuthResult with value equality on the token;
 * toString runs the token through AuthToken.format rather than printing it raw.
 */
package app.map

import com.dralatia.library.view.model.AuthToken

class AccessTokenReceived(val token: String?) : AuthResult {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessTokenReceived) return false
        return token == other.token
    }

    override fun hashCode(): Int { return token?.hashCode() ?: 0 }

    override fun toString(): String = "AccessTokenReceived(token=${if (token == null) "null" else AuthToken.format(token)})"
}
