/*
 * Navigation event that opens game details for the given game session.
 */
package app.feature.stats

import com.dralatia.library.view.model.GameSession

data class GoToPgaShowGameDetails(
    val gameSession: GameSession,
) : StatsNavigationEvent
