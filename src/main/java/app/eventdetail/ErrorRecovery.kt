package app.eventdetail

import kotlinx.coroutines.flow.FlowCollector

/**
 * Reports an upstream flow failure to the screen as an error effect.
 * Both variants report the error the same way.
 */
class ErrorRecovery(
    private val variant: Int,
    private val owner: EventDetailViewModel
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    /**
     * Runs from catch, so the upstream flow has already ended; the error is only reported, never
     * rethrown.
     */
    override suspend fun invoke(flowCollector: FlowCollector<*>, throwable: Throwable) {
        owner.submitAndNotify(ShowError(throwable))
    }
}
