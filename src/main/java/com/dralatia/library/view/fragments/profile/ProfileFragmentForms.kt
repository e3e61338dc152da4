package com.dralatia.library.view.fragments.profile

import account.AccountSection
import android.content.SharedPreferences
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.account.UserRepository
import app.config.sync.UserPrefs
import app.databinding.ScrollFormBinding
import app.dispatch.Stoppable
import app.dispatch4.BaseMviFragment
import app.dralatia.mappers.EmailMarketingOption
import app.ui7.DialogHelper
import app.wifi.RequestHelpers
import app.wifi.RequestHelpers.Companion.observeStateKey
import app.wifi.RequestHelpers.Companion.setErrorState
import app.wifi.RequestHelpers.Companion.setTextOrHide
import app.wifi.RequestHelpers.Companion.setUnderlined
import app.wifi.RequestHelpers.Companion.showErrorMessage
import com.dralatia.library.R

// The settings screen (ProfileFragment) reads its binding, its view model's settings and the
// shared helpers under these names.

val ScrollFormBinding.settingsRow get() = titleView
val ScrollFormBinding.communicationsRow get() = subtitleView
val ScrollFormBinding.connectionsRow get() = detailView
val ScrollFormBinding.editProfileRow get() = valueView
val ScrollFormBinding.feedbackRow get() = extraView
val ScrollFormBinding.languageRow get() = footerView
val ScrollFormBinding.accountComposeView get() = composeView
val ScrollFormBinding.logOutButton get() = actionButton
val ScrollFormBinding.termsAndConditions get() = captionText
val ScrollFormBinding.unitsRow get() = iconView
val ScrollFormBinding.privacy get() = labelText
val ScrollFormBinding.version get() = hintText

/** The user's settings file. */
val UserRepository.settings get() = userCache
val UserPrefs.preferences: SharedPreferences get() = prefs
val UserPrefs.language get() = getLocaleLanguage()
val UserRepository.distanceType get() = getDistanceType()
val UserRepository.speedUnit get() = getSpeedUnit()

/** The channels the user lets the app reach them through: push notifications, marketing e-mail. */
val UserRepository.items: List<AccountSection>
    get() = buildList {
        if (NotificationManagerCompat.from(userCache.app).areNotificationsEnabled()) add(AccountSection.PUSH)
        if (userCache.emailMarketing.value == EmailMarketingOption.ACCEPT) add(AccountSection.EMAIL)
    }

fun RequestHelpers.Companion.applyLinkStyle(view: TextView) = view.setUnderlined()
fun RequestHelpers.Companion.setLoading(fragment: Fragment, loading: Boolean, text: String?) = fragment.setErrorState(loading, text)
fun RequestHelpers.Companion.setTextOrHide(view: TextView, text: String?) = view.setTextOrHide(text)
fun RequestHelpers.Companion.showError(fragment: Fragment, error: Throwable) = fragment.showErrorMessage(error)
fun RequestHelpers.Companion.observeStateKey(fragment: BaseMviFragment<*, *, *, *>, key: String, handler: (Any?) -> Unit) =
    fragment.observeStateKey(key, handler)

/**
 * Runs [onPositive] when the confirm dialog sent under [key] is confirmed: the dialog shown beside
 * the fragment, in its parent's fragment manager (as ProfileClickListener shows the log-out question).
 */
fun DialogHelper.setPositiveResultListener(fragment: Fragment, key: String, onPositive: () -> Unit) =
    fragment.parentFragmentManager.setFragmentResultListener(key, fragment.viewLifecycleOwner, Stoppable(onPositive, {}, {}))

/** The units row opens the units page. */
fun ProfileFragment.openUnits() = findNavController().navigate(R.id.action_settings_to_units)
