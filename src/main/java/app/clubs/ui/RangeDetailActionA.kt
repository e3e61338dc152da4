/*
 * Passes ChoiceEvent.choice1 to selectChoice, suspending until that call returns.
 */
package app.clubs.ui

import app.map.leaderboard.ChoiceEvent
import com.dralatia.library.view.activities.RangeDetailActivity

suspend fun RangeDetailActivity.rangeDetailActionA() {
  selectChoice(ChoiceEvent.choice1)
}
