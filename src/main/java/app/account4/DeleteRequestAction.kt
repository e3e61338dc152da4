/*
 * Suspending shortcut that sends the Submit intent from a DeleteAccountFragment.
 */
package app.account4

import com.dralatia.library.profile.deleteAccount.DeleteAccountFragment

internal suspend fun DeleteAccountFragment.deleteRequestAction() =
    sendIntent(DeleteAccountIntentType.Submit)
