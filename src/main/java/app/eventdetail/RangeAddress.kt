/*
 * Venue name with an optional address line, used as the info section's rangeAddress.
 */
package app.eventdetail

data class RangeAddress(
    val name: String,
    val addressLine: String?
)
