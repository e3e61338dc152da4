// Stand-in for Urban Airship's com.urbanairship.messagecenter.InboxListener.
package com.urbanairship.messagecenter

fun interface InboxListener {
    /** The inbox's messages or their read state changed. */
    fun onInboxUpdated()
}
