/*
 * Holds the suspended state of a firstMatchOrNull call: the shared result ref, its collector and a
 * state number. On resumption, invokeSuspend stores the resumed result and sets the sign bit of
 * state. It then re-enters firstMatchOrNull with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow

internal class FirstCollectContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var ref: Ref.ObjectRef<Any?>? = null
    var collector: SingleValueCollector? = null
    var result: Result<Any?> = Result.success(null)
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        state = state or Integer.MIN_VALUE
        // Re-enters firstMatchOrNull with this continuation so it resumes where it suspended.
        val restart: suspend (Flow<Any?>?) -> Any? = ::firstMatchOrNull
        return restart.startCoroutineUninterceptedOrReturn(null, this)
    }
}
