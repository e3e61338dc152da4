package app.account

import app.dralatia.mappers.EmailMarketingOption
import app.type.MarketingConsent

/**
 * Sends the user's answer to marketing e-mails: the last of the user preferences (its
 * acceptsEmailMarketing field), the others kept as they are.
 */
suspend fun UserRepository.updateMarketingConsent(consent: MarketingConsent): Result<UserModel> {
    val option = if (consent == MarketingConsent.ACCEPT) EmailMarketingOption.ACCEPT else EmailMarketingOption.DECLINE
    return setUserPreferences(null, null, null, option.value)
}
