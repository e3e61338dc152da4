/*
 * Debounces typing for FocusCollector. Each edit offers true, cancels the job held in jobRef and
 * starts a new ErrorClearCollector in scope. Because jobRef is shared, other holders always see
 * the newest pending job.
 */
package app.ui.style

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

// Sends true on every edit and false once no edit has followed for delayMillis.
internal class TextChangeWatcher(
    private val owner: ProducerScope<Boolean>,
    private val jobRef: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val delayMillis: Long
) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        run {
            val channel = owner
            val typing = true
            channel.trySend(
                typing
            )
        }
        // Example with delayMillis 500: edits at 0 and 300 ms send true twice. The first timer is
        // cancelled here, so a single false arrives at 800 ms.
        jobRef.element?.cancel(
            null
        )
        jobRef.element =
            scope.launch {
                ErrorClearCollector(delayMillis, owner)(this)
            }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
