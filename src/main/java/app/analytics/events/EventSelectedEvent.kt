package app.analytics.events

/** Home's tap on an event card (DashboardViewModel), tracked as the first commit's "Open Event Details". */
internal typealias EventSelectedEvent = analytics2.OpenEventDetailsEvent
