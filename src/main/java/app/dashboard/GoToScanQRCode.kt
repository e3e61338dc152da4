/*
 * Navigation effect with an optional Range; hash is internalId, or 0.
 */
package app.dashboard

import app.model.Range

internal data class GoToScanQRCode(val range: Range?) : NavigationEffect {
    override fun hashCode(): Int = range?.internalId ?: 0
}
