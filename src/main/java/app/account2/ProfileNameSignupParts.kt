package app.account2

import app.account.UserRepository
import app.dralatia.mappers.EmailMarketingOption
import app.result.rethrowIfCancelled
import com.dralatia.library.enums.ThirdParty
import com.dralatia.library.view.model.AuthData

/*
 * The two cases of R8-merged classes that ProfileNameSignupViewModel calls (app/channel/ContactApiClient.kt and
 * app/coroutine/ProfileManager.kt stay out), taken in place under the names it imports them by.
 */

/**
 * ContactApiClient.authenticate: a third-party user's account is created with the chosen profile name (the back
 * end's ssoRegister with the token alone for GDO, ssoRegisterV2 for the others); without a third-party sign-in (a sign-in
 * server's account that has no profile on the back end), its login(profileName): the GraphQL CompleteUser, which makes
 * the signed-in account's profile.
 */
class ThirdPartySignUp(private val userRepository: UserRepository) {
    suspend fun authenticate(thirdParty: ThirdParty?, authData: AuthData?, profileName: String): Result<*> =
        if (thirdParty == ThirdParty.GDO && authData != null) {
            userRepository.createUserFromThirdParty(authData.token.value, thirdParty, profileName)
        } else if (thirdParty != null && authData != null) {
            userRepository.createUserWithThirdPartyData(thirdParty, authData, profileName)
        } else {
            runCatching { userRepository.userFlows.completeUser(profileName) }.rethrowIfCancelled()
        }
}

/** ProfileManager.updateAcceptance: the user's choice of marketing e-mail, kept in the user's preferences. */
class MarketingAcceptance(private val userRepository: UserRepository) {
    suspend fun updateAcceptance(accepted: Boolean): Result<*> {
        val option = if (accepted) EmailMarketingOption.ACCEPT else EmailMarketingOption.DECLINE
        return userRepository.setUserPreferences(null, null, null, option.value)
    }
}

/** The view model's check of the typed name without creating the account; the page sends none. */
object ContinueIntent : KeycloakIntent
