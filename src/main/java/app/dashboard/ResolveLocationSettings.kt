package app.dashboard

import app.location.Resolvable

/**
 * Navigation effect that carries the Resolvable used to resolve location settings.
 */
internal data class ResolveLocationSettings(val resolvable: Resolvable) : NavigationEffect
