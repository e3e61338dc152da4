/*
 * Navigation effect that wraps the Throwable from a failed home data load.
 */
package app.dashboard

internal data class InitialFetchError(val error: Throwable) : NavigationEffect
