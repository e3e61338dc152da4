/*
 * Suspend block run by a LiveData builder: it saves the barcode, which may be null, as the
 * selected range id, resets the session, then emits true, and sets no timestamp.
 */
package app.dashboard

import androidx.lifecycle.LiveDataScope

class RangeEnableCollector(
    private val viewModel: RangeScanViewModel,
    private val barcode: String?
) : suspend (LiveDataScope<Boolean>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Boolean>) {
        viewModel.systemRepository.saveSelectedRangeId(barcode)
        viewModel.dataRepository.resetSession()
        scope.emit(true)
    }
}
