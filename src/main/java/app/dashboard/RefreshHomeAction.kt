package app.dashboard

/**
 * Any Exception from building is emitted as InitialFetchError instead of being thrown.
 */
internal suspend fun DashboardViewModel.refreshHomeAction() {
    try {
        buildHomeStateAction()
    } catch (exception: Exception) {
        emitEmailState(InitialFetchError(exception))
    }
}
