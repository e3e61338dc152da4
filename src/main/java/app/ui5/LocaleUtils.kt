/*
 * Shows a country list and restores the user's chosen app language. getSavedLocale reads a
 * language code from the "MyPref" preferences, falling back to the system language.
 * applySavedLocale sets that locale as the process default and returns a context whose resources
 * use it.
 */
package app.ui5

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.LazyColumn
import app.country.CountryList
import app.country.Selection
import app.country.SelectionAction
import java.util.Locale

const val DEFAULT_INDEX = 0

@Composable
fun CountryPicker(countries: List<Selection>, onIntent: (SelectionAction) -> Unit) {
    // The builder is rebuilt only when the list or the callback instance changes; a new lambda on
    // each recomposition causes a rebuild every time.
    val countryListBuilder = remember(countries, onIntent) {
        CountryList(countries, onIntent)
    }

    LazyColumn(content = countryListBuilder)
}

fun getSavedLocale(context: Context): Locale {
    val localePref = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE)
    val defaultLocalLanguage = Resources.getSystem()
        .configuration.locales[0].language

    val localeKey = localePref.getString("locale_language_key", defaultLocalLanguage)
    // The first system locale, with its region, is used only when getString yields null; a stored
    // code keeps just the language.
    val defaultLocale = if (localeKey == null) Resources.getSystem()
        .configuration.locales[0] else Locale(localeKey)
    return defaultLocale
}

fun applySavedLocale(context: Context): Context {
    val locale = getSavedLocale(context)
    // These setDefault calls change the default for the whole process, not only for the returned
    // context.
    Locale.setDefault(locale)
    val configuration = Configuration(context.resources.configuration)
    val localeList = LocaleList(locale)
    LocaleList.setDefault(localeList)
    configuration.setLocales(localeList)
    configuration.setLocale(locale)
    return context.createConfigurationContext(configuration)
}
