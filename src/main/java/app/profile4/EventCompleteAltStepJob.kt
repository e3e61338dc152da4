/*
 * Sends the EventCompleteAltStep intent to the given event profile fragment, with no other work.
 */
package app.profile4

import app.completeprofile2.EventCompleteAltStep
import com.dralatia.library.profile.completeProfile.ui.EventProfileCompleteFragment

suspend fun EventCompleteAltStepJob(fragment: EventProfileCompleteFragment) {
    fragment.sendIntent(EventCompleteAltStep)
}
