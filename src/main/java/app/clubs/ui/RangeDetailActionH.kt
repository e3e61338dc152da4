/*
 * Passes choice8 to selectChoice, the same event as rangeDetailActionH2.
 */
package app.clubs.ui

import app.map.leaderboard.ChoiceEvent
import com.dralatia.library.view.activities.RangeDetailActivity

suspend fun RangeDetailActivity.rangeDetailActionH() {
  selectChoice(ChoiceEvent.choice8)
}
