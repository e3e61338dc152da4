/*
 * Passes choice5 to selectChoice, the same event as rangeDetailActionE.
 */
package app.clubs.ui

import app.map.leaderboard.ChoiceEvent
import com.dralatia.library.view.activities.RangeDetailActivity

suspend fun RangeDetailActivity.rangeDetailActionE2() {
  selectChoice(ChoiceEvent.choice5)
}
