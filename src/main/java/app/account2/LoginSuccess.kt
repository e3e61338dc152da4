/*
 * Menu state for a finished login, holding the user, token and ThirdParty.
 */
package app.account2

import com.dralatia.library.enums.ThirdParty
import com.dralatia.library.view.model.AuthToken
import app.account.UserModel

data class LoginSuccess(
    val user: UserModel,
    val authToken: AuthToken,
    val thirdParty: ThirdParty,
) : MenuState
