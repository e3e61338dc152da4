package com.dralatia.library.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.lifecycle.Observer
import app.account.UserRepository
import app.config.sync.UserPrefs
import app.dralatia.mappers.LocaleProvider
import app.wifi.RequestHelpers.Companion.showErrorMessage
import toolbar.ToolbarBinding

/*
 * The language page's cases of the R8-merged listeners (ActivityInjector 13, ActionClickListener 9,
 * UiCallback 3, FunctionObserver 3), taken in place, and the names the page reads its views and
 * settings under.
 */

/** Hilt's injection step once the context is available: the page has no members to inject. */
class LanguageInjector(private val activity: LanguageActivity, private val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (!activity.injected) {
            activity.injected = true
            activity.generatedComponent()
        }
    }
}

/** The top bar's close button: the page's back press. */
class LanguageCloseListener(private val kind: Int, private val activity: LanguageActivity) : View.OnClickListener {
    @Suppress("DEPRECATION")
    override fun onClick(v: View?) = activity.onBackPressed()
}

/**
 * The result of storing the picked language on the back end: on success the page tells its caller
 * the language changed and is built again in the new language; a failure shows its message, and the
 * page can be left again (the pick held back while it was sent).
 */
class LanguageChangeResult(private val kind: Int, private val activity: LanguageActivity) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val result = value as Result<*>
        // The answer is in: back (and the close button) leave the page again.
        activity.backPressedCallback.isEnabled = false
        when (val error = result.exceptionOrNull()) {
            null -> {
                // The result is set before recreate() so the caller still receives
                // WAS_LANGUAGE_CHANGED = true.
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("WAS_LANGUAGE_CHANGED", true))
                activity.languageChanged = true
                activity.recreate()
            }
            else -> activity.showErrorMessage(error)
        }
    }
}

/** Hands each value the page's update emits to [handler]. */
class LanguageResultObserver(private val kind: Int, private val handler: (Any?) -> Unit) : Observer<Any> {
    override fun onChanged(value: Any) = handler(value)
}

val ToolbarBinding.title get() = titleText
val ToolbarBinding.actionButton get() = backButton

/** The code the app stores for the language: a list row is checked when it equals the stored one. */
fun LocaleProvider.languageCode(): String = languageTag

/** The user's settings file, and the language stored in it. */
val UserRepository.preferences get() = userCache
fun UserPrefs.selectedLanguage(): String? = getLocaleLanguage()
