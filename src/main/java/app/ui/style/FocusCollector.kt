/*
 * Merges an EditText's focus, typing and editor-action events into one Boolean producer. Focus
 * changes go through a FocusChangeHandler, edits go through a debouncing TextChangeWatcher and
 * editor actions go through an EditorActionHandler. The watcher and the editor handler share
 * jobRef, which holds the delayed job the watcher last started.
 */
package app.ui.style

import A0.D0_2
import Yh.A_2
import android.widget.EditText
import app.clubs.ui.EditorActionHandler
import app.clubs.ui.FocusChangeHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.jvm.internal.Ref

internal class FocusCollector(
    private val editText: EditText,
    private val delayMillis: Long
) {
    suspend operator fun invoke(scope: ProducerScope<Boolean>) {
        GameDetailsViewModel.checkMainThread()
        val focusListener = FocusChangeHandler(
            2, scope
        )
        editText.setOnFocusChangeListener(focusListener)
        val jobRef = Ref.ObjectRef<Job?>()
        val mainDispatcher = Dispatchers.Main
        val parentJob = A_2.d()
        // Delayed jobs started by the watcher run here on Dispatchers.Main, with A_2.d() as their
        // job, rather than in the producer scope.
        val watcherScope = CoroutineScope(
            mainDispatcher + parentJob
        )
        val watcher = TextChangeWatcher(
            scope, jobRef, watcherScope, delayMillis
        )
        editText.addTextChangedListener(watcher)
        editText.setOnEditorActionListener(
            EditorActionHandler(
                scope, 1, jobRef
            )
        )
        val unregister = D0_2(
            editText, 12, watcher
        )
        scope.awaitClose(unregister)
    }
}
