package app.completeprofile2

// Tells the UI which step the flow starts with
internal data class SetupNavGraph(val startStep: Selection) : ServiceContainer
