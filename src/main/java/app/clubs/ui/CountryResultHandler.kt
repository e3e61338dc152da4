/*
 * Handles results for the country selector. Kind 0 handles a picked row: it returns the country to
 * the caller with RESULT_OK and closes the selector. Any other kind handles a fetched list of
 * ranges. It groups the ranges into one entry per country code, fills in distances from the last
 * known location, sorts the entries, puts an all-countries row first and submits the list to the
 * adapter. A failed fetch is only logged.
 */
package app.clubs.ui

import android.app.Activity
import android.content.Intent
import android.util.Log
import kotlin.Result
import app.model.AllCountry as AllCountriesItem
import app.model.Country as CountryEntry
import app.model.ParcelableComparable as CountryItem
import app.model.Range
import com.google.android.gms.maps.model.LatLng
import com.dralatia.library.view.activities.CountrySelectorActivity

class CountryResultHandler(
    val activity: CountrySelectorActivity,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {


        when (kind) {
            0 -> {
                val country = value as CountryItem
                val intent = Intent()
                intent.putExtra("country", country)
                intent.putExtra("isAll", country is AllCountriesItem)
                // The isAll extra lets the caller tell the all-countries row from a real country.
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }

            else -> {
                // The value must be a kotlin.Result; on failure the list is not updated.
                val result = value as Result<*>
                val error = result.exceptionOrNull()
                if (error == null) {
                    @Suppress("UNCHECKED_CAST")
                    val ranges = result.getOrNull() as List<Range>

                    with(activity.viewModel) {

                        val currentLocation = settings.getLastKnownLocation()

                        val items = arrayListOf<CountryItem>()

                        ranges.forEach { range ->
                            val entry = items.filterIsInstance<CountryEntry>().find { it.countryCode == range.countryCode }

                            // The first range with a given country code creates its entry. Later
                            // ranges with that code reuse it, found by a linear search of the
                            // list.
                            val parentTemp = entry ?: CountryEntry(range).also { items += it }

                            // Without a known location, range distances and country minimums keep
                            // whatever values they already had.
                            currentLocation?.let {
                                val center = LatLng(range.latitude, range.longitude)
                                // Great-circle distance in degrees of arc, 111.198 km per degree
                                val lat1 = it.latitude * 0.017453292519943295
                                val lat2 = center.latitude * 0.017453292519943295
                                val distanceInKm = (Math.acos(
                                    Math.cos((it.longitude - center.longitude) * 0.017453292519943295) *
                                            (Math.cos(lat2) * Math.cos(lat1)) +
                                            Math.sin(lat2) * Math.sin(lat1)
                                ) / 0.017453292519943295 * 111.198).toLong()

                                with(range) {
                                    distance = distanceInKm

                                    with(parentTemp) {
                                        // A minDistance of 0 counts as not yet set, so the first
                                        // located range sets it and later ones only lower it.
                                        if (minDistance == 0L || minDistance > distanceInKm) {
                                            minDistance = distanceInKm
                                        }
                                    }
                                }
                            }
                        }

                        items.sort()
                        // Inserted after the sort so the all-countries row stays at the top
                        // whatever the sort order.
                        items.add(0, AllCountriesItem(false))


                        activity.adapter?.submitList(items)
                    }
                } else {
                    Log.e("CountrySelectorActivity", "fetchRanges error: ${error.message}")
                }
            }
        }

    }

}
