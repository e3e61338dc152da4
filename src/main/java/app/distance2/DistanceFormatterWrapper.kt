/*
 * Forwards DistanceFormatter2 calls to a kind-3 DistanceFormatter, which uses its fixed-digits
 * formatting.
 */
package app.distance2

import com.dralatia.library.view.helpers.DistanceType

class DistanceFormatterWrapper : DistanceFormatter2 {
    val formatter = DistanceFormatter(3)
    override fun format(distance: Float, unitType: Any?): Any {
        // A unitType that is not a DistanceType, including null, makes this cast throw.
        return formatter.format(distance, unitType as DistanceType)
    }

    companion object {
        val instance = DistanceFormatterWrapper()
    }
}
