/*
 * Passes choice5 to selectChoice, the same event as rangeDetailActionE2.
 */
package app.clubs.ui

import app.map.leaderboard.ChoiceEvent
import com.dralatia.library.view.activities.RangeDetailActivity

suspend fun RangeDetailActivity.rangeDetailActionE() {
  selectChoice(ChoiceEvent.choice5)
}
