package app.account3

import app.wifi.RequestHelpers.Companion.callRpc
import app.ui5.UserConverter
import com.dralatia.library.service.api.user.models.UpdateProfileNameRequest

/**
 * The profile-name change the change-name screen asks of its view model: the back end's
 * updateProfileName, whose answered user is kept in the user cache, as the repository's other
 * user updates keep theirs.
 */
suspend fun AccountViewModel.updateProfileName(profileName: String) =
    callRpc { repository.userApi.updateProfileName(UpdateProfileNameRequest(profileName)) }
        .map { result -> UserConverter.convert(result.user) }
        .onSuccess { user -> repository.userCache.saveUser(user) }
