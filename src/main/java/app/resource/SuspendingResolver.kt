/*
 * Resolves a resource inside a suspend call. The work is bracketed by the scope's start and by a
 * cancel in finally, which runs whether the launched block returns or throws.
 */
package app.resource

import app.config.ResultSink
import app.coroutines.CoroutineLauncher
import app.coroutines.ResolveBlock
import app.deferred.DeferredFactory
import app.sync.Cancellable
import app.sync.ContinuationScope
import kotlin.coroutines.EmptyCoroutineContext

class SuspendingResolver(
	val reference: ResourceSource,
	val resource: ResultSink,
	val closeable: ContinuationScope,
	val strategy: ResourceStrategy
) {

	suspend fun runSuspend(): Resource {
		// Started before the try, so if start itself throws, the cancel in finally is skipped.
		closeable.start()
		try {
			// The work runs in the current context while the permit is held
			return CoroutineLauncher.runWith(
				EmptyCoroutineContext,
				ResolveBlock(DeferredFactory(7, this), null)
			) as Resource
		} finally {
			(closeable as Cancellable).cancel()
		}
	}
}
