/*
 * A plain pair of ThirdParty and AuthData that implements no intent or effect type.
 */
package app.account2

import com.dralatia.library.enums.ThirdParty
import com.dralatia.library.view.model.AuthData

internal data class Input(
  val thirdParty: ThirdParty,
  val authData: AuthData,
)
