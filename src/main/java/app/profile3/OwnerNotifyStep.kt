/*
 * Emits into rangeState a CompleteProfileInformation pairing the current account with the session
 * profile's value.
 */
package app.profile3

import account.AccountHolder

class OwnerNotifyStep(private val owner: StatsViewModel) {
    suspend operator fun invoke() {
        owner.rangeState.emit(CompleteProfileInformation(AccountHolder.instance.current(), owner.userSession.profile().value()))
    }
}
