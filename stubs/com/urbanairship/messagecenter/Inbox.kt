// Stand-in for Urban Airship's com.urbanairship.messagecenter.Inbox: keeps the inbox's messages and
// their read state in the app's preferences, as message JSON, and tells its listeners of changes.
// There is no inbox server here: fetchMessages reloads what is kept, and the messages that the
// server would send come in through onMessagesReceived.
package com.urbanairship.messagecenter

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.urbanairship.UALog
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonList
import com.urbanairship.json.JsonMap
import com.urbanairship.json.JsonValue
import java.util.concurrent.CopyOnWriteArrayList

class Inbox(context: Context) {
    private val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    private val listeners = CopyOnWriteArrayList<InboxListener>()
    private val lock = Any()
    private val store = LinkedHashMap<String, Message>()

    fun interface FetchMessagesCallback {
        fun onFinished(success: Boolean)
    }

    init {
        load()
    }

    private fun load() {
        val text = prefs.getString(KEY_MESSAGES, null)
        val list = try {
            JsonValue.parseString(text).optList()
        } catch (e: JsonException) {
            UALog.e(e, "Inbox - unable to read the kept messages")
            JsonList.EMPTY_LIST
        }
        synchronized(lock) {
            store.clear()
            for (json in list) {
                val map = json.optMap()
                val id = map.opt(Message.KEY_ID).string ?: continue
                store[id] = Message(this, json, map.opt(Message.KEY_UNREAD).getBoolean(true))
            }
        }
    }

    private fun save() {
        val list = synchronized(lock) {
            store.values.map { message ->
                JsonMap.newBuilder()
                    .putAll(message.rawMessageJson.optMap())
                    .put(Message.KEY_UNREAD, !message.isRead)
                    .build()
                    .toJsonValue()
            }
        }
        prefs.edit().putString(KEY_MESSAGES, JsonList(list).toString()).apply()
    }

    private fun notifyUpdated() {
        save()
        val main = Looper.getMainLooper()
        if (Looper.myLooper() == main) {
            listeners.forEach { it.onInboxUpdated() }
        } else {
            Handler(main).post { listeners.forEach { it.onInboxUpdated() } }
        }
    }

    /**
     * Takes the messages the inbox server sends: each a message JSON map with at least
     * "message_id". New messages come in unread unless they say otherwise; messages the inbox
     * already holds keep their read state; messages missing from [payload] are dropped.
     */
    fun onMessagesReceived(payload: JsonList) {
        synchronized(lock) {
            val kept = HashMap(store)
            store.clear()
            for (json in payload) {
                val map = json.optMap()
                val id = map.opt(Message.KEY_ID).string ?: continue
                val unread = kept[id]?.let { !it.isRead } ?: map.opt(Message.KEY_UNREAD).getBoolean(true)
                store[id] = Message(this, json, unread)
            }
        }
        notifyUpdated()
    }

    /** Reloads the kept messages (there is no server to ask) and reports success. */
    @JvmOverloads
    fun fetchMessages(callback: FetchMessagesCallback? = null) {
        load()
        notifyUpdated()
        callback?.onFinished(true)
    }

    private fun visible(): List<Message> = synchronized(lock) {
        store.values.filter { !it.isExpired }.sorted()
    }

    /** The messages that have not expired, newest first. */
    val messages: List<Message> get() = visible()

    val unreadMessages: List<Message> get() = visible().filter { !it.isRead }

    val readMessages: List<Message> get() = visible().filter { it.isRead }

    val count: Int get() = visible().size

    val unreadCount: Int get() = unreadMessages.size

    val readCount: Int get() = readMessages.size

    val messageIds: Set<String> get() = visible().mapTo(LinkedHashSet()) { it.messageId }

    fun getMessage(messageId: String?): Message? = synchronized(lock) { store[messageId] }

    fun markMessagesRead(messageIds: Set<String>) = setUnread(messageIds, false)

    fun markMessagesUnread(messageIds: Set<String>) = setUnread(messageIds, true)

    private fun setUnread(messageIds: Set<String>, unread: Boolean) {
        var changed = false
        synchronized(lock) {
            for (id in messageIds) {
                val message = store[id] ?: continue
                if (message.unreadState != unread) {
                    // A new object: lists handed out before keep theirs, so a state flow sees the change.
                    store[id] = Message(this, message.rawMessageJson, unread)
                    changed = true
                }
            }
        }
        if (changed) notifyUpdated()
    }

    fun deleteMessages(messageIds: Set<String>) {
        val changed = synchronized(lock) { messageIds.count { store.remove(it) != null } > 0 }
        if (changed) notifyUpdated()
    }

    fun addListener(listener: InboxListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: InboxListener) {
        listeners.remove(listener)
    }

    private companion object {
        const val PREFS = "com.urbanairship.messagecenter"
        const val KEY_MESSAGES = "com.urbanairship.messagecenter.MESSAGES"
    }
}
