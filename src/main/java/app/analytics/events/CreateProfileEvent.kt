package app.analytics.events

import app.dralatia.mappers.LoginType
import app.ui5.EventParams
import app.ui7.DefaultEmojiConfig
import models.NamedProperties

data class CreateProfileEvent(val loginType: LoginType) : NamedProperties {

    /**
     * Built once at construction, so the login type is mapped here and not again on each
     * getProperties call.
     */
    private val properties: Map<String, Any> =
        EventParams.singleEntryMap("LoginType", DefaultEmojiConfig.getThirdPartyName(loginType))

    override fun getName(): String = "Create Profile"

    override fun getProperties(): Map<String, Any> = properties
}
