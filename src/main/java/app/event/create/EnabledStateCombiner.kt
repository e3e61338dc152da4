/*
 * Yields true only when enabled, not loading and not failed.
 */
package app.event.create

object EnabledStateCombiner {
    suspend operator fun invoke(enabled: Boolean, loading: Boolean, failed: Boolean): Boolean {
        return enabled && !loading && !failed
    }
}
