/*
 * Carries a channel's identifiers together with its contact and optional named user and context,
 * and writes them to a JSON map for sending.
 */
package app.audience

import app.json.JsonElement
import app.json.JsonSerializable
import app.ui5.jsonMapOf

/**
 * Channel contact information.
 */
internal data class ChannelContactInfo(
    val url: String,
    val channelId: String,
    val contactId: String,
    val namedUserId: String?,
    val context: JsonElement?
) : JsonSerializable {
    /**
     * The url is left out of the JSON; the nullable namedUserId and context are passed to
     * jsonMapOf as they are.
     */
    override fun toJsonValue(): JsonElement = jsonMapOf(
        KEY_CHANNEL_ID to channelId,
        KEY_CONTACT_ID to contactId,
        KEY_NAMED_USER_ID to namedUserId,
        KEY_CONTEXT to context
    ).toJsonValue()

    override fun toString(): String =
        "Info(url=$url, channelId=$channelId, contactId=$contactId, namedUserId=$namedUserId, context=$context)"

    private companion object {
        private const val KEY_CHANNEL_ID = "channel_id"
        private const val KEY_CONTACT_ID = "contact_id"
        private const val KEY_NAMED_USER_ID = "named_user_id"
        private const val KEY_CONTEXT = "context"
    }
}
