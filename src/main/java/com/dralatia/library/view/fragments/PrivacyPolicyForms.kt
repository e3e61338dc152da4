package com.dralatia.library.view.fragments

import analytics3.AnalyticsTracker
import android.webkit.WebView
import android.widget.FrameLayout
import app.account.UserRepository
import app.config.sync.UserPrefs
import app.wifi.RequestHelpers
import models.NamedProperties

// The privacy policy page reads its views, its view model's stores and the shared helpers under
// these names.

/** The page's views: its root ([primary]) and web view ([secondary]); the holder's kind is 23. */
class PrivacyPolicyBinding(val primary: FrameLayout, val kind: Int, val secondary: WebView)

val UserRepository.profile: UserPrefs get() = userCache
fun UserPrefs.currentLanguage(): String? = getLocaleLanguage()

fun AnalyticsTracker.track(event: () -> NamedProperties) = track(event())

fun RequestHelpers.Companion.buildHeaders(packageName: String, language: String) = RequestHelpers.buildHeaders(packageName, language)
