/*
 * UI effect built from a TrmState, passing on the range id and the decrypted barcode range, which
 * may be null.
 */
package app.dashboard

import com.dralatia.library.view.helpers.BarcodeValidator.BarcodeRange

data class LaunchTrmEffect(
    val rangeId: String,
    val barcodeRange: BarcodeRange?
) : UiEffect {
    override fun toString(): String = "LaunchTRM(rangeId=$rangeId, barcodeRange=$barcodeRange)"
}
