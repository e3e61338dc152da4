/*
 * An event holding a Throwable. Data-class equality delegates to the Throwable's equals.
 */
package app.country

data class ShowError(
    val error: Throwable,
) : SelectionEvent
