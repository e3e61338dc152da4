/*
 * Hands out an optional channel until close runs, after which getDelegate throws. Both methods
 * lock the same instance, so closing and fetching never interleave.
 */
package app.resource

import app.io.Channel
import app.io.Logging
import app.ui5.EventWidgets
import app.util.CloseHelper

class ResourceHandle(
    @JvmField val delegate: Channel?,
    override val resource: EventWidgets
) : ResourceSource() {

    @JvmField
    var closed = false

    @Synchronized
    override fun getDelegate(): Channel {
        if (closed) {
            throw IllegalStateException("closed")
        }
        val delegate = this.delegate
        if (delegate != null) {
            return delegate
        }
        // Without a channel there is nothing to open, which fails with a NullPointerException
        Logging.DEFAULT.open(null!!)
    }

    @Synchronized
    override fun close() {
        // Marked closed even when there is no channel, so later getDelegate calls still throw.
        closed = true
        delegate?.let { CloseHelper.closeQuietly(it) }
    }
}
