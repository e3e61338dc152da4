/*
 * Effect carrying the failure when accepting email marketing fails.
 */
package app.auth

import privacy.UpdatedPrivacyPolicyEffect

data class ShowNetworkError(val error: Throwable) : UpdatedPrivacyPolicyEffect
