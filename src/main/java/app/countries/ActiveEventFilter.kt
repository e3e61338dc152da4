package app.countries

/** The range list's filter: ranges with active events only, or all ranges. */
enum class ActiveEventFilter { ActiveEvents, AllEvents }
