package app.common

import android.location.Location
import com.google.android.gms.maps.model.LatLng

/** A device location fix as the maps' point. */
fun toLatLng(location: Location): LatLng = LatLng(location.latitude, location.longitude)
