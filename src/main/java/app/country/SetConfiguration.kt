/*
 * An action carrying a nullable country. toString prints null directly and passes only non-null
 * values through describe.
 */
package app.country

import app.country2.CountryCode

data class SetConfiguration(
    val selectedCountry: String?,
) : SelectionAction {
    override fun toString(): String =
        "SetConfiguration(selectedCountry=" + (if (selectedCountry == null) "null" else CountryCode.describe(selectedCountry)) + ")"
}
