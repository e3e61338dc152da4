/*
 * Wraps a failure as a link result, and toString prints it as Error(error=...).
 */
package app.account3

data class ErrorState(val error: Throwable) : LinkResultMarker {
    override fun toString(): String = "Error(error=$error)"
}
