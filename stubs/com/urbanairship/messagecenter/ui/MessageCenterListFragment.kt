// Stand-in for Urban Airship's com.urbanairship.messagecenter.ui.MessageCenterListFragment: the
// inbox's list of messages, kept up to date with the inbox; a tap opens the message.
package com.urbanairship.messagecenter.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.urbanairship.messagecenter.InboxListener
import com.urbanairship.messagecenter.MessageCenter
import com.urbanairship.messagecenter.ui.view.MessageListView

class MessageCenterListFragment : Fragment() {

    private var listView: MessageListView? = null
    private val inboxListener = InboxListener { refresh() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MessageListView(inflater.context).also { view ->
            view.listener = MessageListView.Listener { message ->
                MessageCenter.shared().showMessageCenter(message.messageId)
            }
            listView = view
        }

    override fun onStart() {
        super.onStart()
        MessageCenter.shared().inbox.addListener(inboxListener)
        refresh()
    }

    override fun onStop() {
        super.onStop()
        MessageCenter.shared().inbox.removeListener(inboxListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listView = null
    }

    private fun refresh() {
        listView?.setMessages(MessageCenter.shared().inbox.messages)
    }
}
