package app.velredex

/** Intent that resets the setup. */
object Listener : VelreDexIntent
