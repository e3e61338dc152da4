package app.account3

import app.account.UserRepository
import app.dralatia.mappers.DispatchersHolder
import app.ui5.UserConverter
import app.wifi.RequestHelpers.Companion.callRpc
import com.dralatia.library.service.api.user.models.SsoLinkRequest
import kotlinx.coroutines.CoroutineScope

/** The result of linking a GDO account to the signed-in account, which the account settings page shows. */
interface LinkGdoResult

/**
 * Links the account whose token the GDO sign-in page handed back to the signed-in account
 * (rpc/ssoLink), and keeps the account the back end returns. The name is the one the account
 * settings' link step calls it by.
 */
suspend fun UserRepository.updateProfileUnits(token: String, provider: DispatchersHolder) =
    callRpc { userApi.ssoLink(SsoLinkRequest(token, provider.id)) }
        .map { UserConverter.convert(it.user) }
        .onSuccess { userCache.saveUser(it) }

/** The link step, as the account settings page starts it in the view model's scope. */
class ThirdPartyLoginCoroutine(
    private val vm: ThirdPartyLoginViewModel,
    private val token: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = thirdPartyLogin(vm, token)
}
