/*
 * Result for a scan that matches the pay-to-play range; ScanViewModel turns it into a
 * LaunchTrmEffect.
 */
package app.dashboard

import com.dralatia.library.view.helpers.BarcodeValidator.BarcodeRange

data class TrmState(
    val rangeId: String,
    val barcodeRange: BarcodeRange?
) : PageLoader {
    override fun toString(): String = "TRM(rangeId=$rangeId, barcodeRange=$barcodeRange)"
}
