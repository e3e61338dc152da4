/*
 * Suspending shortcut that sends the Confirm intent from a DeleteAccountFragment.
 */
package app.account4

import com.dralatia.library.profile.deleteAccount.DeleteAccountFragment

internal suspend fun DeleteAccountFragment.deleteAccountAction() =
    sendIntent(DeleteAccountIntentType.Confirm)
