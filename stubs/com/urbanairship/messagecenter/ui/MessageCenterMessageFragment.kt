// Stand-in for Urban Airship's com.urbanairship.messagecenter.ui.MessageCenterMessageFragment: shows
// the message whose id it is given (argument "message_id") and marks it read.
package com.urbanairship.messagecenter.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.urbanairship.messagecenter.MessageCenter
import com.urbanairship.messagecenter.ui.view.MessageView

open class MessageCenterMessageFragment : Fragment() {

    val messageId: String? get() = arguments?.getString(ARG_MESSAGE_ID)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MessageView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MessageCenter.shared().inbox.getMessage(messageId)?.let { (view as MessageView).setMessage(it) }
    }

    companion object {
        const val ARG_MESSAGE_ID = "message_id"

        @JvmStatic
        fun newInstance(messageId: String): MessageCenterMessageFragment =
            MessageCenterMessageFragment().apply { arguments = Bundle().apply { putString(ARG_MESSAGE_ID, messageId) } }
    }
}
