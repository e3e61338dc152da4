package app.clubs.ui

import android.app.Activity
import android.view.View
import androidx.lifecycle.liveData
import app.account3.updateProfileName
import app.wifi.RequestHelpers
import app.wifi.RequestHelpers.Companion.showErrorMessage
import com.dralatia.library.R
import com.dralatia.library.view.activities.ChangeProfileNameActivity
import profile.ChangeProfileNameBinding

/**
 * The change-name screen's buttons: ActionClickListener's cases 2 (back) and 3 (the clear button
 * empties the name field), taken in place.
 */
class ProfileNameClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            2 -> (target as ChangeProfileNameActivity).onBackPressed()
            else -> (target as ChangeProfileNameBinding).nameInput.setText("")
        }
    }
}

/**
 * The confirm dialog's save, DeferredFactory's case 2 taken in place: the name that passed the
 * checks is asked for once; a name the back end knows is refused with the app's message, any
 * other is saved, and the screen closes with RESULT_OK (ActionHandler's case 1 and UiCallback's
 * case 1). The pending name is the activity's profileName, set while nameChanged is true.
 */
class ProfileNameSaveStep(private val kind: Int, private val activity: ChangeProfileNameActivity) : () -> Unit {
    override fun invoke() {
        if (!activity.nameChanged) return
        val name = activity.profileName ?: return
        activity.nameChanged = false
        if (activity.progressVisible) return
        activity.setProgressShown(true)
        val viewModel = activity.viewModel
        liveData { emit(viewModel.repository.isProfileNameInUse(name)) }.observe(activity) { inUse ->
            activity.setProgressShown(false)
            val error = inUse.exceptionOrNull()
            when {
                error != null -> activity.showErrorMessage(error)
                inUse.getOrNull() == true -> activity.showErrorMessage(
                    IllegalStateException(activity.getString(R.string.onboarding_validation_profile_name_unavailable)))
                !activity.progressVisible -> {
                    activity.setProgressShown(true)
                    liveData { emit(viewModel.updateProfileName(name)) }.observe(activity) { saved ->
                        activity.setProgressShown(false)
                        when (val failure = saved.exceptionOrNull()) {
                            null -> {
                                activity.setResult(Activity.RESULT_OK)
                                activity.finish()
                            }
                            else -> RequestHelpers.showErrorDialogForActivity(activity, failure)
                        }
                    }
                }
            }
        }
    }
}
