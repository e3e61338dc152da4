/*
 * UI effect that passes on the raw text and pay-to-play flag from an InvalidQrCodeState.
 */
package app.dashboard

data class ShowInvalidQrCodeEffect(
    val rawBarcode: String?,
    val trmPayToPlay: Boolean
) : UiEffect {
    override fun toString(): String = "ShowInvalidQrCode(rawBarcode=$rawBarcode, trmPayToPlay=$trmPayToPlay)"
}
