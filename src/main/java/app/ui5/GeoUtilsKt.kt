/*
 * Provides geographic and numeric helpers. distanceTo gives the great-circle distance in whole
 * kilometres from a Range to a LatLng. clusterByDistance uses it to group Ranges by countryCode
 * into Country objects, writing each Range's distance as it goes, and returns the countries
 * ordered by their nearest distance. Linear interpolation, an approximate cube root and three
 * lateinit drawing fields complete the set.
 */
package app.ui5

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import app.model.Range
import app.model.Country
import com.google.android.gms.maps.model.LatLng
import java.util.HashMap
import java.util.TreeMap

/**
 * Reading any of these fields before it is assigned throws UninitializedPropertyAccessException.
 */
lateinit var imageBitmap: ImageBitmap
lateinit var canvas: Canvas
lateinit var drawScope: CanvasDrawScope

// Great-circle distance in kilometres (111.198 km per degree of arc)
fun Range.distanceTo(location: LatLng): Long {
	// Applies the spherical law of cosines, with the factor converting degrees to radians. Two
	// points one degree apart on the same meridian give acos(cos 1°) = 1°, which is 111.198 and
	// truncates to 111.
	val longitudeDelta = location.longitude - longitude
	val locationLatitude = location.latitude * 0.017453292519943295
	val sinLocation = Math.sin(locationLatitude)
	val rangeLatitude = latitude * 0.017453292519943295
	val sinProduct = Math.sin(rangeLatitude) * sinLocation
	val cosLocation = Math.cos(locationLatitude)
	val cosProduct = Math.cos(rangeLatitude) * cosLocation
	return (Math.acos(Math.cos(longitudeDelta * 0.017453292519943295) * cosProduct + sinProduct) / 0.017453292519943295 * 111.198).toLong()
}

/**
 * For example, fraction 0.5 from 0 to 3 gives round(1.5) = 2.
 */
fun lerpInt(fraction: Float, start: Int, stop: Int): Int = start + Math.round((stop - start).toDouble() * fraction).toInt()
fun lerp(start: Float, stop: Float, fraction: Float): Float = (1 - fraction) * start + fraction * stop

// Approximate cube root: bit-level initial guess refined by two Newton steps
fun fastCbrt(x: Float): Float {
	var i: Int = java.lang.Float.floatToRawIntBits(x);
	i = ((i.toLong() and 0x1ffffffffL) / 3).toInt() + 709952852

	var y: Float = java.lang.Float.intBitsToFloat(i);
	// Each of the two steps is a Newton update, y minus (y − x/y²)/3, which pulls y toward a value
	// whose cube is x.
	y = y - (y - (x / (y * y))) * 0.33333334f
	y = y - (y - (x / (y * y))) * 0.33333334f;
	return y;
}

fun List<Range>.clusterByDistance(location: LatLng?): TreeMap<String, Country> {
	val distances = HashMap<String, Country>()
	forEach {
		val key = it.countryCode
		// The first Range seen for a country code creates that code's Country.
		val r = distances[key] ?: run {
			val country = Country(it)
			distances[key] = country
			country
		}
		// With a null location, each Range keeps whatever distance it already holds.
		location?.apply {
			it.distance = it.distanceTo(this)
		}
		// A country's first range, or any nearer one, sets minDistance, with a floor of 1, so
		// distances 5 then 0 leave 1.
		if (r.ranges.isEmpty() || r.minDistance > it.distance) {
			r.minDistance = maxOf(it.distance, 1L)
		}
		r.addRange(it)
	}
	// Countries are ordered by minDistance and then by code, so two countries at equal distance
	// are kept as separate entries instead of being merged as duplicate TreeMap keys.
	return TreeMap<String, Country>(Comparator<String> { first, second ->
		val byDistance = distances.getValue(first).minDistance.compareTo(distances.getValue(second).minDistance)
		if (byDistance != 0) byDistance else first.compareTo(second)
	}).apply {
		putAll(distances)
	}
}
