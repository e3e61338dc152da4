/*
 * A selectable country. isSelected returns the selected flag, and toString shows the code through
 * CountryCode.describe rather than raw.
 */
package app.country

import app.country2.CountryCode

data class Country(
    val name: String,
    val countryCode: String,
    val selected: Boolean,
) : Selection() {
    override fun isSelected(): Boolean
        = this.selected

    override fun toString(): String =
        "Country(name=" + this.name + ", countryCode=" + CountryCode.describe(this.countryCode) + ", selected=" + this.selected + ")"
}
