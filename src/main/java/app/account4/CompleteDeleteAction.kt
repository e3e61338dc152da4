/*
 * Suspending shortcut that sends the Retry intent from a DeleteAccountFragment.
 */
package app.account4

import com.dralatia.library.profile.deleteAccount.DeleteAccountFragment

internal suspend fun DeleteAccountFragment.completeDeleteAction() =
    sendIntent(DeleteAccountIntentType.Retry)
