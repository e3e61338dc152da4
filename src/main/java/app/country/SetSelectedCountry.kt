/*
 * An event with a nullable country, formatted by toString the same way as SetConfiguration.
 */
package app.country

import app.country2.CountryCode

data class SetSelectedCountry(
    val country: String?,
) : SelectionEvent {
    override fun toString(): String =
        "SetSelectedCountry(country=" + (if (country == null) "null" else CountryCode.describe(country)) + ")"
}
