package app.analytics

import models.NamedProperties

/** The QR scanner was opened (ScanViewModel, once per scanner): a name with no properties. */
object OpenScanQrCodeEvent : NamedProperties {
    override val name: String get() = "Open Scan QR Code"

    override val properties: Map<String, String>? get() = null
}
