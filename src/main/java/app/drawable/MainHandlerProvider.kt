/*
 * Supplies a new Handler bound to the main looper on each invocation; one shared instance is
 * exposed for use as the function value.
 */
package app.drawable

import android.os.Handler
import android.os.Looper
import kotlin.jvm.internal.Lambda

class MainHandlerProvider(arity: Int) : Lambda<Handler>(arity), Function0<Handler> {

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }

    companion object {

        @JvmField
        val instance = MainHandlerProvider(0)
    }
}
