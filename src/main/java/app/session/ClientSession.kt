/*
 * Bundles a transport, store, cache, interceptors and options with a coroutine scope and an
 * executor that both use the default dispatcher. mutate only wraps the mutation and this session
 * in a NoDataBinding.
 */
package app.session

import cache.Cache
import call.NoDataBinding
import coroutine.CoroutineLauncher
import dispatchers.DispatcherHolder
import execution.Mutation
import execution.Options
import execution.Store
import executor.Executor
import java.io.Closeable
import java.util.ArrayList
import transport.Transport

class ClientSession(
    val transport: Transport,
    val store: Store,
    val cache: Cache,
    val interceptors: ArrayList<*>,
    val options: Options,
) : Closeable {

    val scope = CoroutineScopeElement(
        dispatcher = DispatcherHolder.defaultDispatcher,
        job = CoroutineLauncher.createScope(
            dispatcher = DispatcherHolder.defaultDispatcher
        )
    )

    val executor = Executor(
        transport = transport,
        cache = cache,
        dispatcher = DispatcherHolder.defaultDispatcher
    )

    fun mutate(mutation: Mutation): NoDataBinding {

        return NoDataBinding(
            session = this,
            mutation = mutation
        )
    }

    override fun close() {

        // The scope's job is cancelled with no cause before the transport and the cache are
        // closed.
        CoroutineLauncher.cancelScope(scope.job, null)

        transport.close()
        cache.close()
    }
}
