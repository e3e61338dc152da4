package com.dralatia.library.view.fragments.profile

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import app.account3.ThirdPartyLoginViewModel
import app.course.ServiceRepository
import app.event.store.RowBinding
import com.dralatia.library.R

/*
 * The names the account settings page (AccountSettingsFragment) reads its view model, its rows
 * and its binding under.
 */

/** The signed-in user's account. */
val ThirdPartyLoginViewModel.userRepository get() = repository

/** Whether the back end lets the user change the e-mail address (its "change_email_allowed"). */
val ThirdPartyLoginViewModel.canChangeEmail get() = enabled

/** The app's stored settings, which the initial data fills (the "gdo" switch among them). */
val ThirdPartyLoginViewModel.appPreferences get() = systemRepository
val ServiceRepository.storage get() = cache

/** The sign-in providers whose link the user can revoke (the login options page). */
val ThirdPartyLoginViewModel.Companion.revocableLoginTypes get() = thirdPartyProviders

val RowBinding.title: TextView get() = titleText
val RowBinding.value: TextView get() = selection
val RowBinding.editIcon: ImageView get() = icon
val RowBinding.arrow: ImageView get() = arrowIcon

val AccountSettingsFragment.binding get() = ui

/**
 * The e-mail row's action: the change-e-mail pages, from their first page (the current address,
 * not in edit mode).
 */
class ChangeEmailRowAction(private val fragment: AccountSettingsFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigate(2131361861, Bundle().apply { putBoolean("edit", false) }, null)
    }
}

/** The settings' account-settings row (settingsRow, badged from AccountSection): the account settings page. */
fun ProfileFragment.openAccountSettings() = findNavController().navigate(R.id.action_settings_to_accountSettings)
