/*
 * Analytics event named "Create Profile" that records the third-party login type, computing that
 * property once at construction.
 */
package app.analytics.events

import app.dralatia.mappers.LoginType
import app.ui7.getThirdPartyName
import models.NamedProperties

data class CreateProfileEvent(val loginType: LoginType) : NamedProperties {

    override val properties: Map<String, Any> =
        mapOf("LoginType" to loginType.getThirdPartyName())

    override val name: String get() = "Create Profile"
}
