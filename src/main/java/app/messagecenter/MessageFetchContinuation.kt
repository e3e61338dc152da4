package app.messagecenter

import com.dralatia.library.messagecenter.MessageCenterFragment

// Binds the messages once the fragment's view binding is available.
suspend fun MessageCenterFragment.fetchMessages() {
    // When binding is null, the call returns without binding anything.
    binding?.let {
        bindMessagesToRecyclerView(it)
    }
}
