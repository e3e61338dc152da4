/*
 * Collects a flow until the predicate accepts a value, then stores that value in the caller's ref
 * and stops collection by throwing an AbortFlowException owned by this collector. Values the
 * predicate rejects are dropped and collection continues, and both kinds behave this way.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

internal class FirstMatchCollector(
    private val predicate: suspend (Any?) -> Boolean,
    private val result: Ref.ObjectRef<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                if (predicate(value)) {
                    result.element = value
                    throw AbortFlowException(this)
                }
            }

            else -> {
                if (predicate(value)) {
                    result.element = value
                    throw AbortFlowException(this)
                }
            }
        }
    }
}
