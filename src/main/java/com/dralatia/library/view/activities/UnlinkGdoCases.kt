package com.dralatia.library.view.activities

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.account3.ProfileViewModel
import app.account3.SkillLevelLoadLambda
import app.dralatia.mappers.DispatchersHolder
import app.ui7.DialogHelper
import app.ui7.DialogHelper.showConfirmDialogSupport
import app.wifi.RequestHelpers
import com.dralatia.library.R
import kotlin.reflect.KClass

/*
 * The GDO unlink pages' cases of the R8-merged ActivityInjector (24 and 25), taken in place, and
 * the names the pages read their helpers, view model and provider under.
 */

/** Hilt's injection step once the context is available: the unlink page has no members to inject. */
class UnlinkGdoInjector(private val activity: UnlinkGdoActivity, private val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (!activity.injected) {
            activity.injected = true
            activity.generatedComponent()
        }
    }
}

/** The same step for the password page, whose view model the app's factory makes. */
class UnlinkGdoPasswordInjector(private val activity: UnlinkGdoChangePasswordActivity, private val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (!activity.injected) {
            activity.injected = true
            activity.generatedComponent()
        }
    }
}

/** [format] with [value] in its one placeholder. */
fun RequestHelpers.Companion.formatWithValue(format: String, value: String): String = String.format(format, value)

/** The view model [provider] keeps under [key], of [modelClass]. */
fun <T : ViewModel> ViewModelProvider.getViewModel(modelClass: KClass<T>, key: String): T = get(key, modelClass.java)

/** The provider's name, as the unlink pages show it; none for an account with no provider. */
val DispatchersHolder.labelResId: Int get() = if (this == DispatchersHolder.GDO) R.string.gdo else 0

/** The text with its first letter in upper case. */
fun RequestHelpers.Companion.capitalize(text: String): String = text.replaceFirstChar { it.uppercase() }

/** Runs [onPositiveListener] when the confirm dialog sent under [key] is confirmed. */
fun DialogHelper.showConfirmDialogSupportDefaults(activity: FragmentActivity, key: String, onPositiveListener: () -> Unit) =
    activity.showConfirmDialogSupport(key, onPositiveListener)

/**
 * Ends the account's single sign-on link with the password the account keeps for signing in from
 * then on: the first commit's block for it, [SkillLevelLoadLambda] (the repository's
 * fetchUserProfile, rpc/ssoUnlink, which keeps the account the back end returns; "Unlink GDO" is
 * tracked on success), run while the page observes it. The request carries the password alone.
 */
fun ProfileViewModel.deleteDevice(providerId: String, password: String): LiveData<Result<*>> =
    liveData(block = SkillLevelLoadLambda(this, password))

/** The provider's id as the unlink step names it; empty for no provider. */
fun Int?.orEmpty(): String = this?.toString() ?: ""
