package com.dralatia.library.profile.completeProfile.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.databinding.EventProfileCompleteBinding
import app.profile4.EventCompleteAltStepJob
import app.profile4.EventCompleteStepJob
import kotlinx.coroutines.launch

/*
 * The cases of R8-merged catch-alls that the last page of the profile completion takes (they stay out; note 15 of
 * the lead's notes): each is taken in place under the name the page calls it.
 */

/** ClickListener's case 5: the page's button finishes the completion (EventCompleteStepJob). */
class EventProfileDoneClick(private val kind: Int, private val fragment: EventProfileCompleteFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewLifecycleOwner.lifecycleScope.launch { EventCompleteStepJob(fragment) }
    }
}

/** Thunk's case 20: the page's up button finishes the completion too (EventCompleteAltStepJob). */
class EventProfileUpAction(private val fragment: EventProfileCompleteFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.viewLifecycleOwner.lifecycleScope.launch { EventCompleteAltStepJob(fragment) }
    }
}

/** FadeInCallback's case 3, run when the page's image has faded in: no file of the tree gives it more to do. */
class EventProfileImageShown(private val kind: Int, private val binding: EventProfileCompleteBinding) : () -> Unit {
    override fun invoke() = Unit
}
