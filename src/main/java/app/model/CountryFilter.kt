package app.model

/** The country filter of the range map: a Country, or AllCountry for every country. */
typealias CountryFilter = ParcelableComparable
