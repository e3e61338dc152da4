// Stand-in for Urban Airship's com.urbanairship.messagecenter.Message: one inbox message, read from
// the message JSON the inbox keeps, with its read state.
package com.urbanairship.messagecenter

import com.urbanairship.json.JsonMap
import com.urbanairship.json.JsonValue
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class Message internal constructor(
    private val inbox: Inbox,
    /** The message's JSON as the inbox keeps it. */
    val rawMessageJson: JsonValue,
    unread: Boolean
) : Comparable<Message> {
    private val json: JsonMap = rawMessageJson.optMap()

    val messageId: String = json.opt(KEY_ID).optString()
    val title: String = json.opt(KEY_TITLE).optString()
    val messageBodyUrl: String? = json.opt(KEY_BODY_URL).string
    val messageUrl: String? = json.opt(KEY_URL).string
    val listIconUrl: String? = json.opt(KEY_ICONS).optMap().opt("list_icon").string

    /** The extras, as strings. */
    val extrasMap: Map<String, String?> =
        json.opt(KEY_EXTRA).optMap().map.mapValues { (_, v) -> if (v.isString) v.string else v.toString() }

    /** When the message was sent, in ms since the epoch (0 when unknown). */
    val sentDateMS: Long = parseDate(json.opt(KEY_SENT).string) ?: 0L
    val sentDate: Date get() = Date(sentDateMS)

    val expirationDateMS: Long? = parseDate(json.opt(KEY_EXPIRY).string)
    val expirationDate: Date? get() = expirationDateMS?.let { Date(it) }
    val isExpired: Boolean get() = expirationDateMS?.let { System.currentTimeMillis() >= it } ?: false

    @Volatile
    internal var unreadState: Boolean = unread

    val isRead: Boolean get() = !unreadState

    val isDeleted: Boolean get() = inbox.getMessage(messageId) == null

    fun markRead() = inbox.markMessagesRead(setOf(messageId))

    fun markUnread() = inbox.markMessagesUnread(setOf(messageId))

    fun delete() = inbox.deleteMessages(setOf(messageId))

    /** Newest first. */
    override fun compareTo(other: Message): Int = other.sentDateMS.compareTo(sentDateMS)

    override fun equals(other: Any?): Boolean =
        other is Message && other.messageId == messageId && other.unreadState == unreadState

    override fun hashCode(): Int = messageId.hashCode()

    override fun toString(): String = "Message(id=$messageId, title=$title, read=$isRead)"

    internal companion object {
        const val KEY_ID = "message_id"
        const val KEY_TITLE = "title"
        const val KEY_BODY_URL = "message_body_url"
        const val KEY_URL = "message_url"
        const val KEY_ICONS = "icons"
        const val KEY_EXTRA = "extra"
        const val KEY_SENT = "message_sent"
        const val KEY_EXPIRY = "message_expiry"
        const val KEY_UNREAD = "unread"

        fun parseDate(text: String?): Long? {
            if (text.isNullOrEmpty()) return null
            for (pattern in arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss")) {
                val format = SimpleDateFormat(pattern, Locale.US)
                format.timeZone = TimeZone.getTimeZone("UTC")
                try {
                    return format.parse(text)?.time
                } catch (e: ParseException) {
                    // try the next pattern
                }
            }
            return null
        }
    }
}
