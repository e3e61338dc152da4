package app.bravalor

/** What the bag screen shows: the loader, or the loaded clubs. */
sealed interface BravaLorState
