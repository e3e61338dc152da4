/*
 * A GdoEffect pairing non-null AuthData with its ThirdParty provider.
 */
package app.account2

import com.dralatia.library.enums.ThirdParty
import com.dralatia.library.view.model.AuthData

internal data class GoToLinking(
  val authData: AuthData,
  val thirdParty: ThirdParty,
) : GdoEffect
