package app.clubs.ui

/** Which page of the QR scan screen shows: the scanner, or the paused page while a code is handled. */
enum class ScreenState { Scan, Paused }
