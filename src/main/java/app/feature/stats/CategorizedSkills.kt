/*
 * Holds overall, driving and approach values as BigDecimal, rounded to two decimals by
 * GameDetailsViewModel.
 */
package app.feature.stats

import java.math.BigDecimal

data class CategorizedSkills(
    val overall: BigDecimal,
    val driving: BigDecimal,
    val approach: BigDecimal
)
