/*
 * Holds a distance value with its unit type and converts it between metric, yards and the
 * yards-feet-inches type, whose factors treat the stored value as feet.
 */
package app.wifi

import com.dralatia.library.view.helpers.DistanceType

data class Distance(
    override val value: Double,
    val distanceType: DistanceType,
    override val precision: Int = 0,
    override val showUnit: Boolean = true,
    val directed: Boolean = false
) : RequestHelpers() {
    /**
     * Picks a fixed factor by target type, then by source type; the same type returns the value
     * unchanged. The when covers every DistanceType.
     */
    fun convertTo(targetDistanceType: DistanceType): Distance {
        val newValue = when (targetDistanceType) {
            DistanceType.METRIC -> {
                when (distanceType) {
                    DistanceType.METRIC -> value
                    // Yards to metres, for example 100 yards becomes 91.44.
                    DistanceType.YARDS -> value * 0.9144
                    DistanceType.YARDS_FEET_INCHES -> value * .3048
                }
            }
            DistanceType.YARDS -> {
                when (distanceType) {
                    DistanceType.METRIC -> value * 1.09361
                    DistanceType.YARDS -> value
                    // Feet to yards, for example 9 becomes about 3.0.
                    DistanceType.YARDS_FEET_INCHES -> value * .3333333
                }
            }
            DistanceType.YARDS_FEET_INCHES -> {
                when (distanceType) {
                    DistanceType.METRIC -> value * 3.2808399
                    DistanceType.YARDS -> value * 3.0
                    DistanceType.YARDS_FEET_INCHES -> value
                }
            }
        }
        // copy keeps precision, showUnit and directed from the source.
        return copy(value = newValue, distanceType = targetDistanceType)
    }
}
