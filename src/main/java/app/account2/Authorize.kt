/*
 * Pairs AuthData with its ThirdParty SSO provider as a RetryIntent.
 */
package app.account2

import com.dralatia.library.enums.ThirdParty
import com.dralatia.library.view.model.AuthData

internal data class Authorize(
  val authData: AuthData,
  val ssoProvider: ThirdParty,
) : RetryIntent
