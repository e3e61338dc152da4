/*
 * Turns text edits of an EditText into a String producer by adding the app.clubs.ui
 * TextChangeWatcher built with the producer. On close, D0_2 receives the EditText, 13 and that
 * same watcher.
 */
package app.ui.style

import A0.D0_2
import android.widget.EditText
import app.clubs.ui.TextChangeWatcher as ClubTextChangeWatcher
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class TextWatcherCollector(
    private val editText: EditText
) {
    suspend operator fun invoke(scope: ProducerScope<String>) {
        GameDetailsViewModel.checkMainThread()
        val watcher = ClubTextChangeWatcher(
            4, scope
        )
        editText.addTextChangedListener(watcher)
        val unregister = D0_2(
            editText, 13, watcher
        )
        scope.awaitClose(unregister)
    }
}
