/*
 * An action wrapping a Selection, compared by value as a data class.
 */
package app.country

data class SelectCountry(
    val country: Selection,
) : SelectionAction
