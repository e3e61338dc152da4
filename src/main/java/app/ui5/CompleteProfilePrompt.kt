package app.ui5

import androidx.fragment.app.Fragment
import app.R
import app.dialog.DialogConfig
import app.ui7.FragmentLauncher

/**
 * Asks the player to complete their profile before an event page that needs it: the app's confirm
 * dialog, whose answer comes back to [Fragment.getChildFragmentManager]'s listener for [requestKey].
 */
object CompleteProfilePrompt {
    fun show(fragment: Fragment, requestKey: String) {
        FragmentLauncher.newInstance(
            DialogConfig(
                fragment.getString(R.string.complete_profile_prompt_title),
                fragment.getString(R.string.complete_profile_prompt_message),
                fragment.getString(R.string.complete_profile_prompt_button),
                whiteButton = fragment.getString(R.string.complete_profile_prompt_later),
                requestKey = requestKey,
            )
        ).show(fragment.childFragmentManager, requestKey)
    }
}
