package app.dralatia.mappers

/** The app's languages by the code it stores for each (the locale update's name for them). */
typealias LanguageCodes = locale.Language
