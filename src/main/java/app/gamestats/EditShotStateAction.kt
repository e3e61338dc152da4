/*
 * Switches the edit-shot screen's state. Mode 0 marks it CLOSING and, when both the binding and a
 * chosen club exist, moves the shots to that club. Any other mode marks it PICKING.
 */
package app.gamestats

import com.dralatia.library.view.fragments.stats.EditShotFragment

class EditShotStateAction(
    val fragment: EditShotFragment, val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                fragment.state = EditShotState.CLOSING

                // The hidden flag passed on is the opposite of the toggle switch, and with no
                // shots an empty list is moved.
                fragment.binding?.let { binding ->
                    fragment.club?.let { club ->
                        fragment.moveShots(fragment.shots.orEmpty(), club, !binding.toggleSwitch.isChecked, false)
                    }
                }
            }
            else -> {
                fragment.state = EditShotState.PICKING
            }
        }
    }
}
