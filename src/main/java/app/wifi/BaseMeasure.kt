package app.wifi

import com.google.android.gms.maps.model.LatLng

/**
 * The device location state that the range details read: [Permitted] carries the current
 * location, [DerivedMeasure] stands for no location. The range details' view model names them
 * LocationStatus.Available and LocationStatus.PermissionDenied (app.location.LocationStatus).
 */
abstract class BaseMeasure {
    companion object {
        /** The location is known. */
        fun Available(location: LatLng): BaseMeasure = Permitted(location)

        /** The location may not be read. */
        fun PermissionDenied(): BaseMeasure = DerivedMeasure()
    }
}
