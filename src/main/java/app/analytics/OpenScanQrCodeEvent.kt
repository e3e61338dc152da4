package app.analytics

/** The QR scanner was opened (ScanViewModel, once per scanner): the first commit's OpenQrCodeScannerEvent. */
val OpenScanQrCodeEvent: OpenQrCodeScannerEvent get() = OpenQrCodeScannerEvent.INSTANCE
