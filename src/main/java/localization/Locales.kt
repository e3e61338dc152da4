package localization

/** The language page's names for the device-language entry and the app's languages. */
typealias LanguageLocale = app.mappers.SystemLocaleProvider
typealias AppLocale = locale.Language
