/*
 * Holds the optional map location for a range lookup, which may be null.
 */
package app.events

import com.google.android.gms.maps.model.LatLng

data class RangeLookupInput(val location: LatLng?) {

    override fun toString(): String {
        return "GetRangesUseCaseInput(location=" + location + ")"
    }
}
