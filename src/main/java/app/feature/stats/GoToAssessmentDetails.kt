/*
 * Navigation event that opens assessment details for the given game session.
 */
package app.feature.stats

import com.dralatia.library.view.model.GameSession

data class GoToAssessmentDetails(val gameSession: GameSession) : StatsNavigationEvent
