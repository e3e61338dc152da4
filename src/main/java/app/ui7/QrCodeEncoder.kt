package app.ui7

import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Encodes a QR code's text as its matrix, one cell a module (QrCodeImage's helper): the barcode
 * case of the R8-merged app.service.AppHelper, taken in place. The requested format is ignored; a
 * QR code is always encoded.
 */
class QrCodeEncoder {
    fun create(contents: String, format: BarcodeFormat): BitMatrix? =
        QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, 0, 0)
}
