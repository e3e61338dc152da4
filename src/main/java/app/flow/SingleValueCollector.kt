/*
 * Results go into a ref the caller owns, and the abort carries this collector so that only the
 * matching collect call catches it. Non-zero kinds need the ref preset to the NULL sentinel, which
 * keeps an emitted null distinct from no emission. After a value is stored, a second one throws
 * IllegalArgumentException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL

// Kind 0 keeps the first value and stops the flow; other kinds accept exactly one value.
internal class SingleValueCollector(
    private val ref: Ref.ObjectRef<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                ref.element = value
                throw AbortFlowException(this)
            }

            else -> {
                if (ref.element !== NULL) {
                    throw IllegalArgumentException("Flow has more than one element")
                }
                ref.element = value
            }
        }
    }
}
