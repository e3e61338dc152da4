/*
 * Emits one Range into the binder's data flow, which must be a MutableSharedFlow or the cast
 * fails.
 */
package app.adapter2

import app.model.Range
import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun loadCard(viewModel : ListItemBinder, record : Range) {

    val delegate = viewModel.data as MutableSharedFlow<Range>

    delegate.emit(record)
}
