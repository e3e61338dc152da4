package util

import org.threeten.bp.LocalDate

/** The day's start in UTC, in milliseconds: the form Material's date pickers hold days in. */
fun LocalDate.toEpochMillis(): Long = toEpochDay() * 86_400_000L
