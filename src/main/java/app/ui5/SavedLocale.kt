package app.ui5

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import java.util.Locale

/**
 * The language the user picked in LanguageActivity ("locale_language_key" in "MyPref"), as the
 * activities and views that name `LocaleUtils` read it. LocaleUtils.kt holds the same two rules as
 * top-level functions, but stays out of the build with its CountryPicker.
 */
object LocaleUtils {

    /** The saved language, else the system's first language; only the language is kept. */
    fun getSavedLocale(context: Context): Locale {
        val system = Resources.getSystem().configuration.locales[0]
        val key = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE)
            .getString("locale_language_key", system.language)
        return if (key == null) system else Locale(key)
    }

    /** A context whose resources resolve in the saved language; also sets the process default. */
    fun applySavedLocale(context: Context): Context {
        val locale = getSavedLocale(context)
        Locale.setDefault(locale)
        val localeList = LocaleList(locale)
        LocaleList.setDefault(localeList)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocales(localeList)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }

    /** The base context an activity attaches: wrapped in the saved language. */
    fun wrap(context: Context): Context = applySavedLocale(context)
}
