/*
 * Flow body that emits, once, the countries found for the location from loadLastLocation; a null
 * location or null lookup ends the flow without emitting.
 */
package app.country

import app.common.toLatLng
import app.events.CountryInfo
import kotlinx.coroutines.flow.FlowCollector

class LoadCoordinatesSuspend(
    private val viewModel: SelectCountryViewModel,
) : suspend (FlowCollector<List<CountryInfo>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<CountryInfo>>) {
        val location = viewModel.loadLastLocation() ?: return
        val latLng = toLatLng(location)
        val countries = viewModel.findCountries(latLng)
        if (countries != null) {
            collector.emit(countries)
        }
    }
}
