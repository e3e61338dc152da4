/*
 * Suspending shortcut that sends the Dismiss intent from a DeleteAccountFragment.
 */
package app.account4

import com.dralatia.library.profile.deleteAccount.DeleteAccountFragment

internal suspend fun DeleteAccountFragment.showConfirmationDialogAction() =
    sendIntent(DeleteAccountIntentType.Dismiss)
