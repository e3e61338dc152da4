/*
 * Handles activity results for the home fragment by caseId, launching a follow-up suspend call
 * tied to the fragment's lifecycle. Case 0 expects a permission map and launches in the view
 * lifecycle scope at once. The other cases expect an ActivityResult and launch through
 * launchOnLifecycle at STARTED. Cases 2 and up act only when resultCode is RESULT_OK, so a
 * cancelled result is dropped without any call.
 */
package app.dialog

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.wifi.RequestHelpers.Companion.launchOnLifecycle as launchScoped
import app.dialog.HomeSuspendCallA as onPermissionsResult
import app.dialog.HomeSuspendCallD as handleApprovedResult
import app.dialog.HomeSuspendCallE as onActivityResultReturned
import com.dralatia.library.view.fragments.HomeFragment
import kotlinx.coroutines.launch

class HomeResultCallback<T>(private val fragment: HomeFragment, private val caseId: Int) :
    ActivityResultCallback<T> {
    override fun onActivityResult(result: T) {
        when (caseId) {
            0 -> {
                // The cast only asserts the result type and the map contents are never read, so a
                // result that is not a map throws ClassCastException.
                result as Map<*, *>
                val lifecycleOwner = fragment.viewLifecycleOwner
                lifecycleOwner.lifecycleScope.launch {
                    onPermissionsResult(fragment)
                }
            }

            1 -> {
                result as ActivityResult
                fragment.launchScoped(Lifecycle.State.STARTED) {
                    onActivityResultReturned(fragment)
                }
            }
            2 -> {
                result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    fragment.launchScoped(Lifecycle.State.STARTED) {
                        handleConfirmedResult(fragment)
                    }
                }
            }
            else -> {
                result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    fragment.launchScoped(Lifecycle.State.STARTED) {
                        handleApprovedResult(fragment)
                    }
                }
            }
        }
    }
}
