package app.profile

import com.dralatia.library.view.fragments.profile.ReceiveCommunicationsFragment

/** The page's binding as its toggle coroutine reads it: null once the view is gone. */
val ReceiveCommunicationsFragment.binding get() = viewBinding
