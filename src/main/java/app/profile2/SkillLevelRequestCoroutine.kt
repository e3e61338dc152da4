/*
 * Turns a handicap dialog result into an UpdateHandicap action dispatched to the skill-level view
 * model; the result must be the dialog's UpdateHandicap type, or the cast throws
 * ClassCastException.
 */
package app.profile2

import app.account3.SkillLevelViewModel
import app.account3.UpdateHandicap
import app.dialog.handicap.HandicapDialogResult
import app.dialog.handicap.UpdateHandicap as HandicapSelected
import com.dralatia.library.view.fragments.profile.editprofile.SkillLevelFragment

suspend fun skillLevelRequestCoroutine(fragment: SkillLevelFragment, skillLevel: HandicapDialogResult) {
    var action = UpdateHandicap((skillLevel as HandicapSelected).handicap)
    (fragment.viewModel as SkillLevelViewModel).dispatch(action)
}
