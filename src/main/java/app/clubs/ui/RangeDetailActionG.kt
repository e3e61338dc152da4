/*
 * Passes ChoiceEvent.choice7 to selectChoice, suspending until that call returns.
 */
package app.clubs.ui

import app.map.leaderboard.ChoiceEvent
import com.dralatia.library.view.activities.RangeDetailActivity

suspend fun RangeDetailActivity.rangeDetailActionG() {
  selectChoice(ChoiceEvent.choice7)
}
