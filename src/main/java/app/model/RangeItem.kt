/*
 * List entry wrapping one Range and reporting a count of 2.
 */
package app.model

class RangeItem(
        val range: Range
) : Countable {
    override fun getCount(): Int {
        return 2
    }
}
