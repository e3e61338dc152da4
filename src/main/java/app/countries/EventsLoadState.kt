package app.countries

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.model.LatLng

/**
 * Where the device is, for the event range picker (the location lookup's answer, [UseCase]): found
 * ([IdleLoadState], the ranges nearest it first), location off ([LoadedEvents]: the near-me bar asks
 * to turn it on) or no location permission ([NoCountryState]: the bar asks for it). Inferred from
 * the view model's branches: the bar shows unless the device is located.
 */
sealed interface EventsLoadState {
    object NoCountryState : EventsLoadState

    class IdleLoadState(val latLng: LatLng) : EventsLoadState

    fun toLatLng(): LatLng? = (this as? IdleLoadState)?.latLng
}

/** Location is off: [events] is the settings resolution that turns it on. */
class LoadedEvents(val events: ResolvableApiException) : EventsLoadState
