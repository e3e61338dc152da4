/*
 * Event details action asking to show a named place on a map at these coordinates.
 */
package app.eventdetail

import com.google.android.gms.maps.model.LatLng

data class GoToMap(
    val name: String,
    val location: LatLng
) : EventDetailsAction
