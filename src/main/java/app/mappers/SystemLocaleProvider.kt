package app.mappers

import app.dralatia.mappers.LocaleProvider
import java.util.Locale

/** The language list's first entry: the device's own language, by its language code. */
class SystemLocaleProvider(private val language: String) : LocaleProvider {
    override fun getLanguageTag(): String = language
    override fun getLocale(): Locale = Locale(language)
}
