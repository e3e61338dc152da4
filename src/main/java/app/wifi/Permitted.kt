/*
 * Wraps an optional map position; two instances are equal exactly when their positions are equal,
 * and a null position hashes to 0.
 */
package app.wifi

import com.google.android.gms.maps.model.LatLng

class Permitted(val latLng: LatLng?): BaseMeasure() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Permitted) return false

        if (latLng != other.latLng) return false

        return true
    }

    override fun hashCode(): Int {
        return latLng.hashCode()
    }

    override fun toString(): String {
        return "Permitted(data=$latLng)"
    }
}
