/*
 * Suspend block run by a LiveData builder: it saves the barcode as the selected range id, stores
 * the current time, resets the session, and only then emits true.
 */
package app.dashboard

import androidx.lifecycle.LiveDataScope

class CheckBarcodeCollector(
    private val viewModel: TrmScanViewModelFactory,
    private val barcode: String
) : suspend (LiveDataScope<Boolean>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Boolean>) {
        viewModel.systemRepository.saveSelectedRangeId(barcode)
        viewModel.preferences.setLastTimestamp(System.currentTimeMillis())
        viewModel.dataRepository.resetSession()
        scope.emit(true)
    }
}
