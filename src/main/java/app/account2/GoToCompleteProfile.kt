/*
 * A GdoEffect pairing a provider with AuthData, where both may be null.
 */
package app.account2

import com.dralatia.library.enums.ThirdParty
import com.dralatia.library.view.model.AuthData

internal data class GoToCompleteProfile(
  val thirdParty: ThirdParty?,
  val authData: AuthData?,
) : GdoEffect
