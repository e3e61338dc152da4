package app.bravalor

/** The clubs are still loading. */
object ClubsLoading : BravaLorState
