// Stand-in for Urban Airship's com.urbanairship.messagecenter.ui.MessageCenterActivity: hosts the
// message list.
package com.urbanairship.messagecenter.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

class MessageCenterActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, MessageCenterListFragment())
                .commit()
        }
    }
}
