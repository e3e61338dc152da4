package app.wifi

import android.util.Log

/** Logs the failure of [result], if it failed; a success is left alone. */
fun logFailure(result: Result<*>) {
    result.exceptionOrNull()?.let { Log.w("Result", "Request failed", it) }
}
