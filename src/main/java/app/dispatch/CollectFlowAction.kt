/*
 * Builds a suspend scope block that has flowSource collect into collector.
 */
package app.dispatch

import kotlinx.coroutines.CoroutineScope

fun CollectFlowAction(flowSource: FlowSource, collector: ValueCollector): suspend CoroutineScope.() -> Unit = {
    flowSource.collectInto(this, collector)
}
