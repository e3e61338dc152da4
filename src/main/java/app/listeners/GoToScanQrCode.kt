/*
 * Navigation target that opens QR code scanning for the given range.
 */
package app.listeners

import app.model.Range

internal data class GoToScanQrCode(
    val range: Range,
) : ValueListener
