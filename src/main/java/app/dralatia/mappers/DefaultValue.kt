package app.dralatia.mappers

/** The country list under the name Range reads display names from; it is CountryCode. */
typealias DefaultValue = CountryCode
