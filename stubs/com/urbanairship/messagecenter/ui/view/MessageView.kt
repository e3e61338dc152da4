// Stand-in for Urban Airship's com.urbanairship.messagecenter.ui.view.MessageView: shows one message,
// its title and its body page in a web view.
package com.urbanairship.messagecenter.ui.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import com.urbanairship.messagecenter.Message

class MessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val titleView = TextView(context)
    val webView = WebView(context)

    var message: Message? = null
        private set

    init {
        orientation = VERTICAL
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
    }

    /** Shows [message] and marks it read. */
    fun setMessage(message: Message) {
        this.message = message
        titleView.text = message.title
        message.messageBodyUrl?.let { webView.loadUrl(it) }
        message.markRead()
    }
}
