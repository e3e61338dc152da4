/*
 * A HandicapCommand variant that carries a handicap as a BigDecimal, compared by value.
 */
package app.handicap2

import java.math.BigDecimal

data class UpdateHandicap(
    val handicap: BigDecimal
) : HandicapCommand
