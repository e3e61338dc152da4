// Stand-in for Urban Airship's com.urbanairship.messagecenter.ui.MessageActivity: hosts the message
// fragment for the message named by the intent's `message:` uri.
package com.urbanairship.messagecenter.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.urbanairship.messagecenter.MessageCenter

class MessageActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val messageId = MessageCenter.parseMessageId(intent)
        if (messageId == null) {
            finish()
            return
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, MessageCenterMessageFragment.newInstance(messageId))
                .commit()
        }
    }
}
