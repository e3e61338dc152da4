/*
 * Describes a handicap change as a named event whose properties map holds one entry, the handicap
 * as an Int.
 */
package app.events3

import models.NamedProperties
import java.math.BigDecimal

data class ChangeHandicapEvent(val handicap: BigDecimal) : NamedProperties {
    override val name: String
        get() = "Change Handicap"

    override val properties: Map<String, Int>
        get() = attributes
    /**
     * toInt drops the fraction, so a handicap of 12.7 is stored as 12.
     */
    private val attributes = mapOf(primaryHandicap to handicap.toInt())

    companion object {
        const val primaryHandicap = "Selected Handicap"
    }
}
