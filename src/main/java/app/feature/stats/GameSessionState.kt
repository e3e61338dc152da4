/*
 * Bundles a loaded game session with the club and assessment category it was loaded for.
 */
package app.feature.stats

import com.dralatia.library.enums.AssessmentCategory
import com.dralatia.library.view.model.Club
import com.dralatia.library.view.model.GameSession

data class GameSessionState(
    val gameSession: GameSession,
    val club: Club?,
    val assessmentCategory: AssessmentCategory,
)
