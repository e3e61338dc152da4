package app.map

/** The club checkbox's states, as ClubCheckbox publishes them on its state flow. */
object CheckedState

object UncheckedState
