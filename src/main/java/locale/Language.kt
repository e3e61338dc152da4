package locale

import app.dralatia.mappers.LocaleProvider
import java.util.Locale

/**
 * The languages the app offers, by the language code the app stores for each, in the order the
 * language page lists them.
 */
enum class Language(val code: String) : LocaleProvider {
    English_US("en"),
    Espanol("es"),
    Japanese("ja"),
    Korean("ko"),
    French("fr"),
    German("de"),
    Swedish("sv"),
    ;

    override fun getLanguageTag(): String = code
    override fun getLocale(): Locale = Locale(code)
}
