package app.dashboard

import kotlin.coroutines.cancellation.CancellationException

/**
 * Any Exception from building, other than cancellation, is emitted as InitialFetchError instead of being thrown.
 */
internal suspend fun DashboardViewModel.refreshHomeAction() {
    try {
        buildHomeStateAction()
    } catch (exception: Exception) {
        if (exception is CancellationException) throw exception
        emitEmailState(InitialFetchError(exception))
    }
}
