package app.adapter2

import app.model.Range

/**
 * Suspends until viewModel.data accepts the record.
 */
internal suspend fun loadCard(viewModel : ListItemBinder, record : Range) {

    val delegate = viewModel.data

    delegate.emit(record)
}
