/*
 * A KeycloakIntent with the entered profile name; its AuthData and ThirdParty are nullable.
 */
package app.account2

import com.dralatia.library.enums.ThirdParty
import com.dralatia.library.view.model.AuthData

internal data class TapCreateProfile(
  val profileName: String,
  val authData: AuthData?,
  val thirdParty: ThirdParty?,
) : KeycloakIntent
