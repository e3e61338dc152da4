/*
 * Carries one loaded game's results for display as a LoadedStatsState. The date may be null, and
 * both handicaps are kept as BigDecimal.
 */
package app.feature.stats

import app.model.Insight
import com.dralatia.library.view.helpers.DistanceType
import java.math.BigDecimal
import java.util.Date

data class Loaded(
    val date: Date?,
    val score: Int,
    val referenceHandicap: BigDecimal,
    val performanceHandicap: BigDecimal,
    val insights: List<Insight>,
    val skills: CategorizedSkills,
    val mulliganUsed: Boolean,
    val distanceType: DistanceType,
) : LoadedStatsState
