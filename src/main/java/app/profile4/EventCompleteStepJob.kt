/*
 * Sends the EventCompleteStep intent to the given event profile fragment, with nothing else.
 */
package app.profile4

import app.completeprofile2.EventCompleteStep
import com.dralatia.library.profile.completeProfile.ui.EventProfileCompleteFragment

suspend fun EventCompleteStepJob(fragment: EventProfileCompleteFragment) {
    fragment.sendIntent(EventCompleteStep)
}
