/*
 * Suspending ActivityHost extension that passes itself, the lifecycle and the collector to s0_2.o.
 */
package app.wifi

import androidx.lifecycle.s0_2
import androidx.lifecycle.y_2
import app.host.ActivityHost
import kotlinx.coroutines.CoroutineScope

suspend fun ActivityHost.LifecycleRepeatCollector(
  lifecycle: y_2,
  collector: suspend CoroutineScope.() -> Unit
) =
    s0_2.o(this, lifecycle, collector)
