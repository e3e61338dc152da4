/*
 * Reuses a library message fragment for one message and shows the title passed from the message
 * list as the action bar subtitle.
 */
package com.dralatia.library.messagecenter

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import extensions.setActionBarSubtitle
import app.messagecenter.MessageDetailsFragmentArgs
import com.urbanairship.messagecenter.ui.MessageCenterMessageFragment as SlidingFragment

class MessageDetailsFragment : SlidingFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // navArgs reads the fragment's arguments on first access, so the Bundle must carry title.
        val args by navArgs<MessageDetailsFragmentArgs>()
        setActionBarSubtitle(args.title)
    }
}
