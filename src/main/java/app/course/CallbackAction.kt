/*
 * One object serves several roles, chosen by an integer code. As an OkHttp Callback it resumes the
 * continuation stored in payload with the response or the error. As a one-argument function it
 * runs a cleanup or merge step. Target and payload are cast to a different type for each code, so
 * each caller must pass a code together with objects of the matching types.
 */
package app.course

import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import taldabex.SelectConfiguration
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class CallbackAction(
    val target: Any?,
    val code: Int,
    val payload: Any?,
) : Function1<Any?, Unit>, Callback {

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(
        call: Call,
        e: IOException
    ) {
        // A failure on a cancelled call is dropped, so cancelling the call never resumes the
        // continuation with an exception.
        if (!call.isCanceled())
            (payload as CancellableContinuation<Response>).resumeWithException(e)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResponse(
        call: Call,
        response: Response
    ) {
        (payload as CancellableContinuation<Response>).resume(
            response
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (code) {
            // Code 0 stops the updates for the LocationUpdateCallback held in payload. Code 1
            // cancels the call and ignores any error. Code 2 merges the incoming chunk into the
            // stored one.
            0 ->
                (target as LocationRouteService).locationProviderClient.removeLocationUpdates(
                    payload as LocationUpdateCallback
                )

            1 ->
                try {
                    (target as Call).cancel()
                } catch (e: Throwable) {
                }

            2 ->
                (target as ResultMerger).merge(
                    payload as Chunk,
                    value as Chunk
                )

            else -> (payload as Function1<Any?, Unit>).invoke(
                SelectConfiguration(target as String, value as String)
            )
        }
    }

}
