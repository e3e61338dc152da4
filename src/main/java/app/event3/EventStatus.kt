package app.event3

/** Where an event stands; stored by ordinal (UPCOMING 0, ONGOING 1, ENDED 2, CANCELED 3). */
enum class EventStatus { UPCOMING, ONGOING, ENDED, CANCELED }
