// Stand-in for Urban Airship's com.urbanairship.messagecenter.ui.view.MessageListView: a list of the
// inbox's messages, titles of unread ones in bold, newest first. A tap hands the message to the
// listener.
package com.urbanairship.messagecenter.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import com.urbanairship.messagecenter.Message

class MessageListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun interface Listener {
        fun onMessageClicked(message: Message)
    }

    var listener: Listener? = null

    private var items: List<Message> = emptyList()

    private val adapter = object : BaseAdapter() {
        override fun getCount(): Int = items.size
        override fun getItem(position: Int): Message = items[position]
        override fun getItemId(position: Int): Long = items[position].messageId.hashCode().toLong()
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val row = convertView as? TextView ?: TextView(parent.context).apply {
                val pad = (16 * resources.displayMetrics.density).toInt()
                setPadding(pad, pad, pad, pad)
            }
            val message = items[position]
            row.text = message.title
            row.setTypeface(null, if (message.isRead) Typeface.NORMAL else Typeface.BOLD)
            return row
        }
    }

    val listView = ListView(context).also {
        it.adapter = adapter
        it.setOnItemClickListener { _, _, position, _ -> listener?.onMessageClicked(items[position]) }
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setMessages(messages: List<Message>) {
        items = messages.toList()
        adapter.notifyDataSetChanged()
    }

    val messages: List<Message> get() = items
}
