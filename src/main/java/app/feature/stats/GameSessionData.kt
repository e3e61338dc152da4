package app.feature.stats

import com.dralatia.library.view.model.GameSession

/** One session's stats as the session details load them: the session, with the shots the page shows. */
data class GameSessionData(val gameSession: GameSession)
