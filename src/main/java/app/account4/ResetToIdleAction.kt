/*
 * Suspending shortcut that sends the Cancel intent from a DeleteAccountFragment.
 */
package app.account4

import com.dralatia.library.profile.deleteAccount.DeleteAccountFragment

internal suspend fun DeleteAccountFragment.resetToIdleAction() =
    sendIntent(DeleteAccountIntentType.Cancel)
