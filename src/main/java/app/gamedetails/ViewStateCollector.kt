/*
 * Passes each view state the view model emits to its own dispatch, one at a time.
 */
package app.gamedetails

internal class ViewStateCollector(private val viewModel: GameDetailsViewModel) : suspend () -> Unit {
    override suspend fun invoke() =
        viewModel.viewState.collect(viewModel::dispatch)
}
