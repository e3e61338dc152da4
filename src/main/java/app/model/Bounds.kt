/*
 * Pairs the northeast and southwest LatLng corners of a map rectangle.
 */
package app.model

import com.google.android.gms.maps.model.LatLng

data class Bounds(
        val northeastBound: LatLng,
        val southwestBound: LatLng
)
