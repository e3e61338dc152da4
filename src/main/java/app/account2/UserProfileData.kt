/*
 * Plain holder for a user's profile fields, consents and locale.
 */
package app.account2

import java.util.Locale

data class UserProfileData(
    val email: String,
    val profileName: String,
    val password: String,
    val hasMarketingAccepted: Boolean,
    val hasAcceptedPrivacyPolicy: Boolean,
    val locale: Locale
)
