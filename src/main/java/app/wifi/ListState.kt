package app.wifi

/** A list's load state: [InitialState], [LoadingState] or [LoadedState] with its data. */
interface ListState
