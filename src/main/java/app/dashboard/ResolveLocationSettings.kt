package app.dashboard

import com.google.android.gms.common.api.ResolvableApiException

/**
 * Navigation effect that carries the ResolvableApiException used to resolve location settings.
 */
internal data class ResolveLocationSettings(val resolvable: ResolvableApiException) : NavigationEffect
