/*
 * Pairs AuthData with its ThirdParty provider as a MenuState.
 */
package app.account2

import com.dralatia.library.enums.ThirdParty
import com.dralatia.library.view.model.AuthData

internal data class CompleteProfile(
  val authData: AuthData,
  val thirdParty: ThirdParty,
) : MenuState
