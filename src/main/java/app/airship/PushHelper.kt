package app.airship

import android.content.SharedPreferences

/**
 * The settings Airship's channel is tagged from: the language the user picked (stored in the app's
 * preferences under "locale_language_key"), which sets the channel's locale.
 */
class PushHelper(prefs: SharedPreferences) {
    val localeSettings = LocaleSettings(LanguageStorage(prefs))

    class LocaleSettings(val storage: LanguageStorage)

    class LanguageStorage(private val prefs: SharedPreferences) {
        /** The stored language code, or null when the user has picked none. */
        fun getLanguageCode(): String? = prefs.getString("locale_language_key", null)
    }
}
