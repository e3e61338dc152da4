package results

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Records a failed result's exception with the crash reporter; a success records nothing. */
fun <T> Result<T>.reportFailure() {
    exceptionOrNull()?.let { FirebaseCrashlytics.getInstance().recordException(it) }
}
