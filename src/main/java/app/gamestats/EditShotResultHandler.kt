/*
 * Reacts to the outcome of saving edited shots, read as a Kotlin Result. On success while editing,
 * it acts only if wasSaved is set: it stores false under ShotsEditedChangedClub, clears the error
 * state and calls r on the nav controller. On success when not editing, it launches
 * EditShotSavedCoroutine in the view's lifecycle scope. On failure, it shows the error and clears
 * the error state.
 */
package app.gamestats

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.extensions.setErrorState
import app.extensions.setSavedStateValue
import app.extensions.showErrorDialog
import com.dralatia.library.view.fragments.stats.EditShotFragment
import kotlinx.coroutines.launch

class EditShotResultHandler(
    val isEditing: Boolean, val wasSaved: Boolean, val fragment: EditShotFragment
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        val failure = (result as Result<*>).exceptionOrNull()
        if (failure == null) {
            if (isEditing) {
                if (wasSaved) {
                    fragment.setSavedStateValue("ShotsEditedChangedClub", false)
                    fragment.setErrorState(false, null)
                    fragment.findNavController().r()
                }
            } else {
                fragment.viewLifecycleOwner.lifecycleScope.launch(block = EditShotSavedCoroutine(fragment))
            }
        } else {
            fragment.showErrorDialog(failure)
            fragment.setErrorState(false, null)
        }
    }

}
