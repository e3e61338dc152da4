/*
 * Runs a suspending block as a database transaction. If the current coroutine context carries an
 * element under W2.x_2.c, the block runs with that element's a as its context. Otherwise the block
 * is handed to internalTransactionExecutor, and the caller is suspended on a cancellable
 * continuation until that work resumes it.
 */
package app.ui7

import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

private const val DEFAULT_INDEX = 0

suspend fun <R> W2.r_2.executeInTransaction(block: suspend () -> R): R {
    val transactionBlock = W2.u_2(this, block, null)
    val transactionDispatcher = coroutineContext[W2.x_2.c]?.a
    if (transactionDispatcher != null) {
        return withContext(transactionDispatcher, transactionBlock)
    }
    val callingCoroutineContext = coroutineContext
    return suspendCancellableCoroutine<R> { continuation ->
        try {
            internalTransactionExecutor.execute(W2.t_2(callingCoroutineContext, continuation, this, transactionBlock, 0))
        } catch (ex: RejectedExecutionException) {
            // A rejected task would never resume the continuation, so the caller is cancelled with
            // an IllegalStateException that wraps the rejection.
            continuation.cancel(
                IllegalStateException(
                    "Unable to acquire a thread to perform the database transaction.",
                    ex
                )
            )
        }
    }
}
