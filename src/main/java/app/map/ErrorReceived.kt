/*
 * Wraps a failed WebResourceResponse as an AuthResult; equality and hash delegate to the response
 * object, and toString labels it Error.
 */
package app.map

import android.webkit.WebResourceResponse

class ErrorReceived(val error: WebResourceResponse) : AuthResult {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorReceived) return false
        return error == other.error
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }

    override fun toString(): String {
        return "Error(error=$error)"
    }
}
