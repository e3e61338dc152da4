package app.session

import app.account.UserRepository
import app.account2.ExistingAccount
import app.account2.IncompleteProfile
import app.account2.Input
import app.account2.LoggedIn
import app.account2.NewAccount
import app.account2.ThirdPartyLoginResult
import app.error.EmailAlreadyInUseException
import app.error.UserNotAssociatedException

/**
 * A third-party sign-in (Google and the like) against the back end: the SSO login, read as what
 * the start screen does next.
 */
class SessionManager(private val userRepository: UserRepository) {

    /**
     * A signed-in user without a profile name (User's may be empty) chooses one first, the page that
     * GoToCompleteProfile opens; stance and skill are Home's profile completion. No account for the
     * third-party user (the back end's 1008, user not associated) leads to sign-up; an e-mail that
     * another account uses, to linking. Other failures stay failures.
     */
    internal suspend fun process(input: Input): Result<ThirdPartyLoginResult> =
        userRepository.loginWithSso(input.authData, input.thirdParty).fold(
            onSuccess = { user ->
                Result.success(
                    if (user.profileName.isEmpty()) {
                        IncompleteProfile(input.thirdParty, input.authData)
                    } else {
                        LoggedIn
                    },
                )
            },
            onFailure = { error ->
                when (error) {
                    is UserNotAssociatedException -> Result.success(NewAccount)
                    is EmailAlreadyInUseException -> Result.success(ExistingAccount(input.authData, input.thirdParty))
                    else -> Result.failure(error)
                }
            },
        )
}
