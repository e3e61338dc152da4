/*
 * Reacts to focus changes for several widgets, with caseId choosing the branch and target cast to
 * the type that branch needs. Some branches act only when focus is gained, others on both gain and
 * loss.
 */
package app.clubs.ui

import android.view.View
import app.inapp.forms.FormChip
import app.state.MutableValue
import app.textfield.DropdownIconController
import app.textfield.TextFieldIconController
import app.widgets.SearchInputView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dralatia.library.view.activities.ContactUsActivity
import com.dralatia.library.view.fragments.FindRangeFragment

class FocusChangeHandler(val caseId: Int, val target: Any) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (caseId) {
            0 -> {
                // Losing focus leaves the club list shown; ClubSelectionListener hides it again
                // once a club is tapped.
                if (hasFocus) {
                    val owner = target as ContactUsActivity
                    owner.setClubListVisible(true)
                    owner.setFormVisible(false)
                }
            }
            1 -> {
                val owner = target as SearchInputView

                owner.focusListener.onFocusChanged(hasFocus)
            }
            2 -> {
                val owner = target as MutableValue
                owner.update(hasFocus)
            }
            3 -> {
                if (hasFocus) {
                    val owner = target as FindRangeFragment
                    // Only gaining focus passes STATE_EXPANDED on; losing focus leaves the sheet
                    // as it is.
                    owner.mBottomSheetBehavior.C(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            4 -> {
                val owner = target as FormChip
                // The stroke width comes from one of two dimension resources, picked by focus.
                if (hasFocus) {
                    owner.setChipStrokeWidthResource(2131166081)
                } else {
                    owner.setChipStrokeWidthResource(2131166082)
                }
            }
            5 -> {
                val owner = target as TextFieldIconController
                // Ignores hasFocus and reapplies whatever state the controller reports now.
                owner.applyState(owner.currentState())
            }
            else -> {
                val owner = target as DropdownIconController
                owner.hasFocus = hasFocus
                owner.refresh()
                // On focus loss the controller is also deactivated and its dirty flag cleared,
                // after refresh has already run with hasFocus false.
                if (!hasFocus) {
                    owner.setActive(false)
                    owner.dirty = false
                }
            }
        }
    }
}
