/*
 * Publishes any stance other than NONE as StanceSelected into the view model's stanceState. NONE
 * leaves the state unchanged.
 */
package app.player

import app.account2.StanceSelected
import com.dralatia.library.enums.Stance

internal class StanceCollector(private val stanceViewModel: StanceViewModel) {

    suspend fun collect(stance: Stance): Unit = when (stance) {
        Stance.NONE -> {
        }
        else -> {
            with(stanceViewModel) { stanceState.emit(StanceSelected(stance = stance)) }
        }
    }

}
