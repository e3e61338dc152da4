package app.wifi

import android.util.Log
import app.error.RpcError1004Exception
import app.error.RpcError1008Exception
import app.error.RpcError1010Exception
import app.error.RpcError1013Exception
import app.error.RpcError102Exception
import app.error.RpcError1039Exception
import app.error.RpcError1040Exception
import app.error.RpcError1051Exception
import app.error.RpcError1054Exception
import app.error.RpcError500Exception
import app.error.RpcException
import app.error.UnknownRpcException
import com.dralatia.library.service.api.user.models.NewRpcResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException

/*
 * RequestHelpers.callRpc as a top-level function. RequestHelpers is an R8-merged catch-all that waits
 * for four activities and three merged lambda classes (README, Kept out); the repositories call its
 * companion's callRpc, so this is that function, body for body, until RequestHelpers compiles.
 */
suspend fun <T> callRpc(request: suspend () -> NewRpcResponse<T>): Result<T> {
    val result = runCatching { request() }
    val throwable = result.exceptionOrNull()
    if (throwable != null) {
        if (throwable is CancellationException) {
            throw throwable
        }
        FirebaseCrashlytics.getInstance().recordException(throwable)
        return Result.failure(throwable)
    }
    val response = result.getOrThrow()
    val error = response.error
    if (error != null) {
        val message = error.message
        val exception: RpcException = when (val code = error.code) {
            102 -> RpcError102Exception(message)
            500 -> RpcError500Exception(message)
            1004 -> RpcError1004Exception(message)
            1008 -> RpcError1008Exception(message)
            1010 -> RpcError1010Exception(message)
            1013 -> RpcError1013Exception(message)
            1051 -> RpcError1051Exception(message)
            1054 -> RpcError1054Exception(message)
            1039 -> RpcError1039Exception(message)
            1040 -> RpcError1040Exception(message)
            else -> {
                FirebaseCrashlytics.getInstance().recordException(
                    Exception("Unknown RpcException with code: $code, message $message, type ${error.type}.")
                )
                UnknownRpcException(message)
            }
        }
        return Result.failure(exception)
    }
    val body = response.result
    return if (body != null) Result.success(body) else Result.failure(RequestException("NullBodyException"))
}

/** Logs the failure of [result], if it failed; a success is left alone. */
fun logFailure(result: Result<*>) {
    result.exceptionOrNull()?.let { Log.w("Result", "Request failed", it) }
}
