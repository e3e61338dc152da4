package app.eventselect

/** The country picked on the country selection, handed to the event range picker. */
typealias SelectCountryAction = app.countries.SelectCountryIntent
