package app.dashboard

import com.google.android.gms.common.api.ResolvableApiException as Resolvable

/**
 * Navigation effect that carries the Resolvable used to resolve location settings.
 */
internal data class ResolveLocationSettings(val resolvable: Resolvable) : NavigationEffect
