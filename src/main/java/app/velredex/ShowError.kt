/*
 * PageLoader value that carries a throwable to be shown.
 */
package app.velredex

data class ShowError(val error: Throwable) : PageLoader
