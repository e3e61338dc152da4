/*
 * Wraps the given Selection in a SelectionStep intent and sends it to the coordinator fragment,
 * with no validation.
 */
package app.profile4

import app.completeprofile2.Selection
import app.completeprofile2.SelectionStep
import com.dralatia.library.profile.completeProfile.ui.CompleteProfileCoordinatorFragment

suspend fun SubmitSelectionJob(fragment: CompleteProfileCoordinatorFragment, selection: Selection) {
    fragment.sendIntent(SelectionStep(selection))
}
