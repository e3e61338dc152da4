/*
 * Reads selectedCountry from the fragment's navigation args and sends it back as a
 * SetConfiguration intent.
 */
package app.country

import com.dralatia.library.rangeselection.country.SelectCountryFragment

internal class SelectCountryContinuation(
    val fragment: SelectCountryFragment,
) {
    suspend fun invoke() {
        val selectedCountry = fragment.args.value.selectedCountry
        fragment.sendIntent(SetConfiguration(selectedCountry))
    }
}
