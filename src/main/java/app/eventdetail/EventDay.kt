package app.eventdetail

/** When an event runs, as shown on its details: SingleDay or MultiDay. */
interface EventDay
