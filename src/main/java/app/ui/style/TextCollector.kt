/*
 * Reads the EditText's current text once, converts it to a String and emits it.
 */
package app.ui.style

import android.widget.EditText
import kotlinx.coroutines.flow.FlowCollector

internal class TextCollector(
    private val editText: EditText
) {
    suspend operator fun invoke(collector: FlowCollector<String>) {
        val text = editText.text.toString()
        collector.emit(
            text
        )
    }
}
