/*
 * Passes choice8 to selectChoice, the same event as rangeDetailActionH.
 */
package app.clubs.ui

import app.map.leaderboard.ChoiceEvent
import com.dralatia.library.view.activities.RangeDetailActivity

suspend fun RangeDetailActivity.rangeDetailActionH2() {
  selectChoice(ChoiceEvent.choice8)
}
