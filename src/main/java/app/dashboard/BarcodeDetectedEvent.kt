/*
 * Carries one scanned or deep-linked barcode, with optional pay-to-play data, into ScanViewModel's
 * intent handling.
 */
package app.dashboard

data class BarcodeDetectedEvent(
    val barcode: String?,
    val trmPayToPlayData: TrmPayToPlayData?,
    val isDeeplink: Boolean
) : ScreenIntent {
    override fun toString(): String =
        "BarcodeDetected(barcode=$barcode, trmPayToPlayData=$trmPayToPlayData, isDeeplink=$isDeeplink)"
}
