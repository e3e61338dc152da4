package app.account4

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dralatia.library.profile.deleteAccount.DeleteAccountFragment
import kotlinx.coroutines.launch

/*
 * The delete-account page's cases of the R8-merged listeners (ViewClickListener 14, Thunk 23) and
 * its dialogs' answers (DeleteAccountLauncher's cases, whose decompiled form launches lambda
 * classes that stand here as the app/account4 actions), taken in place under the names
 * DeleteAccountFragment imports them by.
 */

/** The page's button asks first: the view model shows the delete confirmation. */
class DeleteAccountButtonClick(private val kind: Int, private val fragment: DeleteAccountFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.lifecycleScope.launch { fragment.showConfirmationDialogAction() }
    }
}

/** The toolbar's up: back to where the page was opened from. */
class DeleteAccountUp(private val fragment: DeleteAccountFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}

/**
 * A dialog's answer ([kind]): 0 confirms the deletion (the request), 1 declines it (back to idle),
 * any other acknowledges the signed-out notice once the account is gone.
 */
class DeleteAccountDialogAnswer(private val fragment: DeleteAccountFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch {
            when (kind) {
                0 -> fragment.deleteRequestAction()
                1 -> fragment.resetToIdleAction()
                else -> fragment.completeDeleteAction()
            }
        }
    }
}
