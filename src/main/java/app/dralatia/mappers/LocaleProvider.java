/*
 * Declares how callers get the current locale, both as a Locale and as a language tag string.
 */
package app.dralatia.mappers;

import java.util.Locale;

public interface LocaleProvider {
    String getLanguageTag();
    Locale getLocale();
}
