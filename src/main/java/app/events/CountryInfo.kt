/*
 * Pairs a country's name with its CountryCode, and toString prints them under the label
 * RangeCountryInformation.
 */
package app.events

import app.country2.CountryCode

data class CountryInfo(val name: String, val countryCode: CountryCode) {

    override fun toString(): String {
        return "RangeCountryInformation(name=" + name + ", countryCode=" + countryCode + ")"
    }
}
