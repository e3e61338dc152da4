/*
 * Result for an unusable scan, keeping the raw text and whether pay-to-play data came with it.
 */
package app.dashboard

data class InvalidQrCodeState(
    val rawBarcode: String?,
    val trmPayToPlay: Boolean
) : PageLoader {
    override fun toString(): String = "InvalidQRCode(rawBarcode=$rawBarcode, trmPayToPlay=$trmPayToPlay)"
}
