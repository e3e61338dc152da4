/*
 * Presents many different sources as one Flow of nullable values. The kind number decides how
 * delegate is cast and which wrapping collector, built with its own code number, receives the
 * downstream collector. Nothing runs until collect is called, and each call dispatches on kind
 * again. A kind that does not match the delegate's actual type fails with ClassCastException
 * during collect, not at construction.
 */
package app.coach

import app.assignment.SuspendCallWrapper
import app.config.sync.CollectorAdapter
import app.ui6.DeferredProvider
import app.dispatch3.SuspendingDispatcher
import app.profile3.ProfileFlowCollector
import app.functions.TransformingCollector
import app.keyed.KeyedCollector
import app.retry.RetryFlow
import app.state.SwitchFlow
import app.ui3.ClubClickListener
import app.flow.a0_2
import app.flow.j_2
import app.flow.q_2
import app.flow.w_2
import app.fanout.B_2
import app.fanout.F_2
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WrappedFlow(
    val kind: Int,
    val delegate: Any,
) : Flow<Any?> {
    /**
     * Kind 9 sends collect to the branch that invokes this block as a FlowCollector extension.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(9, block)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (delegate as SwitchFlow).collect(ValueCollector(collector, 0))
            1 -> (delegate as SuspendCallWrapper).collect(ValueCollector(collector, 3))
            2 -> (delegate as ClubClickListener).collect(ValueCollector(collector, 7))
            3 -> (delegate as CollectorAdapter).collect(ValueCollector(collector, 12))
            // Kinds 4 and 5 take the same delegate type and differ only in the number given to
            // ValueCollector. Kinds 12 and 13 pair up the same way.
            4 -> (delegate as TransformingCollector).collect(ValueCollector(collector, 17))
            5 -> (delegate as TransformingCollector).collect(ValueCollector(collector, 19))
            6 -> (delegate as WrappedFlow).collect(ValueCollector(collector, 26))
            7 -> (delegate as w_2).collect(SuspendingDispatcher(collector, 1))
            // Emits exactly one value, whatever the provider returns at collect time, then
            // completes.
            8 -> collector.emit((delegate as DeferredProvider).invoke())
            9 -> {
                // Runs the block against a collector bound to the caller's context and releases it afterwards
                val safeCollector = F_2(collector, coroutineContext)
                try {
                    (delegate as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
                } finally {
                    safeCollector.t()
                }
            }
            10 -> {
                val source = delegate as q_2
                // Inside coroutineScope, collect returns only after every coroutine the block
                // launches has finished, and a failure in one cancels the others.
                coroutineScope(B_2(source, collector, null))
            }
            11 -> (delegate as w_2).collect(SuspendingDispatcher(collector, 15))
            12 -> (delegate as SuspendCallWrapper).collect(SuspendingDispatcher(collector, 20))
            13 -> (delegate as SuspendCallWrapper).collect(SuspendingDispatcher(collector, 25))
            14 -> (delegate as j_2).collect(KeyedCollector(collector, 0))
            15 -> (delegate as w_2).collect(KeyedCollector(collector, 9))
            16 -> (delegate as ProfileFlowCollector).collect(KeyedCollector(collector, 12))
            17 -> (delegate as a0_2).collect(KeyedCollector(collector, 13))
            else -> (delegate as RetryFlow).collect(KeyedCollector(collector, 17))
        }
    }
}
