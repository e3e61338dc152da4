package shared

import app.ui7.getGameModeName
import com.dralatia.library.enums.GameMode

/** A game mode as the analytics events name it (app.events2.AnalyticsEvent calls it in this form). */
fun getGameModeName(gameMode: GameMode): String = gameMode.getGameModeName()
