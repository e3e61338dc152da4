/*
 * Handles callbacks for the multi-shot edit fragment according to mode. Mode 0 takes a Boolean,
 * and any other mode refreshes the titles and invalidates the options menu.
 */
package app.gamestats

import app.ui5.NavControllerLookup
import app.wifi.RequestHelpers
import com.dralatia.library.view.fragments.stats.MultiShotEditFragment

class MultiShotEditCallback(private val fragment: MultiShotEditFragment, val mode: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?): Unit {
        when (mode) {
            0 -> {
                // Navigates up only when p1 is true and every shot is selected, for example
                // shotCount 5 with 5 selected indices. Otherwise it just leaves edit mode if that
                // is active.
                if (p1 as Boolean && fragment.shotCount == fragment.selectedIndices.size) NavControllerLookup.findNavController(fragment).navigateUp()
                else {
                    if (fragment.editMode) {
                        fragment.leftAdapter.setSelectionMode(false)
                        fragment.editMode = false
                    }
                }
            }
            else -> {
                fragment.updateTitles()
                RequestHelpers.invalidateMenu(fragment)
            }
        }
    }
}
