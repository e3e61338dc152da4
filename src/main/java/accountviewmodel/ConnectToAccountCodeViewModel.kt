package accountviewmodel

import androidx.lifecycle.ViewModel
import app.account.UserRepository
import com.dralatia.library.enums.ThirdParty
import com.dralatia.library.view.model.AuthData
import com.dralatia.library.view.model.Email
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The account-linking code page's view model (ConnectToAccountCodeFragment): the back end sends a
 * code to the account's e-mail (rpc/ssoPrepareLinkV2), and the code typed links the third-party
 * sign-in to that account and signs in (rpc/ssoLinkV2).
 */
class ConnectToAccountCodeViewModel(private val userRepository: UserRepository) : ViewModel() {

    private val state = MutableStateFlow<ConnectToAccountCodeUIState>(ConnectToAccountCodeUIState.Idle)
    val uiState: StateFlow<ConnectToAccountCodeUIState> = state

    suspend fun sendCode(email: Email) {
        userRepository.requestThirdPartyLinkCode(email.value).onFailure { state.value = ConnectToAccountCodeUIState.Failed(it) }
    }

    suspend fun submitCode(code: String, authData: AuthData, thirdParty: ThirdParty) {
        userRepository.linkThirdParty(thirdParty, authData, code).fold(
            onSuccess = { state.value = ConnectToAccountCodeUIState.Linked },
            onFailure = { state.value = ConnectToAccountCodeUIState.Failed(it) },
        )
    }
}

/** What the code page shows. */
sealed interface ConnectToAccountCodeUIState {
    /** Waiting for a code. */
    object Idle : ConnectToAccountCodeUIState

    /** The page is closed: back to the page before. */
    object OnDismissClicked : ConnectToAccountCodeUIState

    /** The code was taken: the sign-in is linked and the user signed in. */
    object Linked : ConnectToAccountCodeUIState

    /** The back end refused. */
    data class Failed(val error: Throwable) : ConnectToAccountCodeUIState
}
