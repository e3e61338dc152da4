/*
 * A HandicapEffect variant that carries a handicap as a BigDecimal, compared by value.
 */
package app.handicap2

import java.math.BigDecimal

data class ShowEnterHandicapDialog(
    val handicap: BigDecimal
) : HandicapEffect
