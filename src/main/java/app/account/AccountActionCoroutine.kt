/*
 * Wraps one call to the user API held by a UserRepository, chosen by an integer code and fed a
 * single string; invokeSuspend returns whatever that API call returns, untyped.
 */
package app.account

import com.dralatia.library.service.api.user.models.ChangePasswordRequest
import com.dralatia.library.service.api.user.models.CheckProfileNameProfaneRequest
import com.dralatia.library.service.api.user.models.ForgotPasswordRequest
import com.dralatia.library.service.api.user.models.IsEmailInUseRequest
import com.dralatia.library.service.api.user.models.IsProfileNameInUseRequest
import com.dralatia.library.service.api.user.models.SetHandshakeRequest
import com.dralatia.library.service.api.user.models.UnlinkSsoProviderRequest
import com.dralatia.library.service.api.user.models.UpdateProfileNameRequest
import com.dralatia.library.service.api.user.models.VerifyCodeRequest

// kind selects which user request is sent with the single string argument
class AccountActionCoroutine(
	private val kind: Int,
	private val repository: UserRepository,
	private val argument: String
) {

	/**
	 * Reads userApi from the repository on each call rather than at construction, then wraps
	 * argument in the request type that matches kind.
	 */
	suspend fun invokeSuspend(): Any? {
		val userApi = repository.userApi
		// Any kind outside 0 to 7, negative values included, falls through to verifyPasswordCode,
		// so an unknown code still sends a request.
		return when (kind) {
			0 -> userApi.changePassword(ChangePasswordRequest(argument))
			1 -> userApi.isEmailInUse(IsEmailInUseRequest(argument))
			2 -> userApi.isProfileNameProfane(CheckProfileNameProfaneRequest(argument))
			3 -> userApi.forgotPassword(ForgotPasswordRequest(argument))
			4 -> userApi.setProfile(SetHandshakeRequest(argument))
			5 -> userApi.ssoUnlink(UnlinkSsoProviderRequest(argument))
			6 -> userApi.updateProfileName(UpdateProfileNameRequest(argument))
			7 -> userApi.isProfileNameInUse(IsProfileNameInUseRequest(argument))
			else -> userApi.verifyPasswordCode(VerifyCodeRequest(argument))
		}
	}
}
