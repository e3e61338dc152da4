/*
 * Groups a list of ranges with the name and code of the country they belong to.
 */
package app.events

import app.model.Range

data class CountryRanges(val countryInfo: CountryInfo, val ranges: List<Range>) {

    override fun toString(): String {
        return "RangeCountry(countryInfo=" + countryInfo + ", ranges=" + ranges + ")"
    }
}
